/*
 * Gives a DoctorChatActivity its ChatListPresenterImpl provider. create wraps one provider in an
 * injector, and injectMembers casts its untyped argument and passes it to injectActivity, which
 * hands the activity and the provider to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.health;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import presenter.ChatListPresenterImpl;

import javax.inject.Provider;

public final class DoctorChatActivity_MembersInjector implements MembersInjector {
  private final Provider<ChatListPresenterImpl> presenterProvider;

  public DoctorChatActivity_MembersInjector(Provider<ChatListPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;

  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a DoctorChatActivity fails here with a ClassCastException before
    // injectActivity runs.
    injectActivity((DoctorChatActivity) instance);
  }

  public static MembersInjector<DoctorChatActivity> create(
      Provider<ChatListPresenterImpl> presenterProvider) {
    return new DoctorChatActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(DoctorChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }
  }

}

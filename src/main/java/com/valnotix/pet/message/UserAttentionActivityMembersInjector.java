/*
 * Supplies a UserAttentionActivity with a MessageNoticePresenterImpl. The Provider is captured
 * once, and each injectMembers call hands it with the activity to
 * BaseActivityMembersInjector.injectProvider, which sets the presenter used for notice requests.
 */
package com.valnotix.pet.message;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import presenter.MessageNoticePresenterImpl;

import javax.inject.Provider;

public final class UserAttentionActivityMembersInjector implements MembersInjector<UserAttentionActivity> {
  private final Provider<MessageNoticePresenterImpl> presenterProvider;

  public UserAttentionActivityMembersInjector(
      Provider<MessageNoticePresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserAttentionActivity> create(
      Provider<MessageNoticePresenterImpl> presenterProvider) {
    return new UserAttentionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserAttentionActivity instance) {
    // A null activity throws a NullPointerException before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }
  }
}

/*
 * Supplies a MessageInfoFragment with a CommunityMessagePresenterImpl. Unlike the activity
 * injectors, it forwards the stored Provider to BaseFragmentMembersInjector.injectProvider. Each
 * injectMembers call reuses the provider captured at construction.
 */
package com.valnotix.pet.message;

import com.valnotix.pet.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import presenter.CommunityMessagePresenterImpl;

import javax.inject.Provider;

public final class MessageInfoFragmentMembersInjector implements MembersInjector<MessageInfoFragment> {
  private final Provider<CommunityMessagePresenterImpl> presenterProvider;

  public MessageInfoFragmentMembersInjector(
      Provider<CommunityMessagePresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageInfoFragment> create(
      Provider<CommunityMessagePresenterImpl> presenterProvider) {
    return new MessageInfoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageInfoFragment instance) {
    // A null fragment throws a NullPointerException before the base fragment injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseFragmentMembersInjector.injectProvider(instance, presenterProvider);
    }
  }
}

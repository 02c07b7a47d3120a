/*
 * Supplies a MessageListActivity with a PrivateChatPresenterImpl. The Provider is stored at
 * construction, and each injectMembers call forwards it with the activity to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.message;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import presenter.PrivateChatPresenterImpl;

import javax.inject.Provider;

public final class MessageListActivityMembersInjector implements MembersInjector<MessageListActivity> {
  private final Provider<PrivateChatPresenterImpl> presenterProvider;

  public MessageListActivityMembersInjector(Provider<PrivateChatPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageListActivity> create(
      Provider<PrivateChatPresenterImpl> presenterProvider) {
    return new MessageListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageListActivity instance) {
    // A null activity is rejected with a NullPointerException, so no provider is handed on for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }
  }
}

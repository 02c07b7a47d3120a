/*
 * Gives a ChatActivity its ChatListPresenterImpl. The Provider is stored once when the injector is
 * built, and each injectMembers call passes it with the activity to
 * BaseActivityMembersInjector.injectProvider, which does the assignment.
 */
package com.valnotix.pet.message;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import presenter.ChatListPresenterImpl;

import javax.inject.Provider;

public final class ChatActivityMembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatListPresenterImpl> presenterProvider;

  public ChatActivityMembersInjector(Provider<ChatListPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatListPresenterImpl> presenterProvider) {
    return new ChatActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null target is rejected with a NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }
  }
}

/*
 * Supplies a MessageSystemFragment with a SystemMessagePresenterImpl. The Provider is stored once,
 * and each injectMembers call forwards it with the fragment to
 * BaseFragmentMembersInjector.injectProvider, which fills the presenter the fragment uses for its
 * page requests.
 */
package com.valnotix.pet.message;

import com.valnotix.pet.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import presenter.SystemMessagePresenterImpl;

import javax.inject.Provider;

public final class MessageSystemFragmentMembersInjector implements MembersInjector<MessageSystemFragment> {
  private final Provider<SystemMessagePresenterImpl> presenterProvider;

  public MessageSystemFragmentMembersInjector(
      Provider<SystemMessagePresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageSystemFragment> create(
      Provider<SystemMessagePresenterImpl> presenterProvider) {
    return new MessageSystemFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageSystemFragment instance) {
    // A null fragment throws a NullPointerException before anything is forwarded.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseFragmentMembersInjector.injectProvider(instance, presenterProvider);
    }
  }
}

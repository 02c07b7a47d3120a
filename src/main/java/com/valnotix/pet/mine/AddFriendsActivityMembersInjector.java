/*
 * Dagger members injector for AddFriendsActivity: create wraps a FollowPresenterImpl provider, and
 * injectMembers hands the activity and that provider to
 * BaseActivityMembersInjector.injectProvider, where the injection work happens.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import pet.presenter.FollowPresenterImpl;

public final class AddFriendsActivityMembersInjector implements MembersInjector<AddFriendsActivity> {
  private final Provider<FollowPresenterImpl> presenterProvider;

  public AddFriendsActivityMembersInjector(Provider<FollowPresenterImpl> presenterProvider) {
    // A Java assert runs only when assertions are enabled, so otherwise a null provider is stored
    // as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddFriendsActivity> create(
      Provider<FollowPresenterImpl> presenterProvider) {
    return new AddFriendsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddFriendsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

/*
 * Supplies a FollowedListActivity with a FansPresenterImpl. The Provider is captured once when the
 * injector is constructed, and every injectMembers call forwards it with the activity to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.message;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import presenter.FansPresenterImpl;

import javax.inject.Provider;

public final class FollowedListActivityMembersInjector implements MembersInjector<FollowedListActivity> {
  private final Provider<FansPresenterImpl> presenterProvider;

  public FollowedListActivityMembersInjector(Provider<FansPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowedListActivity> create(Provider<FansPresenterImpl> presenterProvider) {
    return new FollowedListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowedListActivity instance) {
    // Null targets are rejected with a NullPointerException, so injectProvider only ever sees a
    // real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }
  }
}

/*
 * Dagger members injector for FansActivity, built through create around a FansPresenterImpl
 * provider; injectMembers passes the activity with that provider to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import pet.presenter.FansPresenterImpl;

public final class FansActivityMembersInjector implements MembersInjector<FansActivity> {
  private final Provider<FansPresenterImpl> presenterProvider;

  public FansActivityMembersInjector(Provider<FansPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FansActivity> create(
      Provider<FansPresenterImpl> presenterProvider) {
    return new FansActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FansActivity instance) {
    // A null activity is rejected here with a NullPointerException before the shared base injector
    // is ever reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

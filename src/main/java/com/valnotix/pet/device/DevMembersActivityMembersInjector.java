/*
 * Injects the presenter dependency into a DevMembersActivity: create or the constructor stores a
 * Provider of DevMembersPresenter, and injectMembers passes the activity and that provider on to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import app.presenter.DevMembersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevMembersActivityMembersInjector implements MembersInjector<DevMembersActivity> {
  private final Provider<DevMembersPresenter> providerProvider;

  public DevMembersActivityMembersInjector(Provider<DevMembersPresenter> providerProvider) {
    // Java assertions are off by default, so when they are disabled a null provider is stored
    // without complaint.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<DevMembersActivity> create(
      Provider<DevMembersPresenter> providerProvider) {
    return new DevMembersActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(DevMembersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, providerProvider);
  }
}

/*
 * Injects a MutiDeviceFragment by handing it and the stored Provider of DevicesPresenter to
 * BaseFragmentMembersInjector.injectProvider, the same presenter type that
 * DeviceFragmentMembersInjector supplies.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseFragmentMembersInjector;

import app.presenter.DevicesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutiDeviceFragmentMembersInjector
    implements MembersInjector<MutiDeviceFragment> {
  private final Provider<DevicesPresenter> providerProvider;

  public MutiDeviceFragmentMembersInjector(Provider<DevicesPresenter> providerProvider) {
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<MutiDeviceFragment> create(
      Provider<DevicesPresenter> providerProvider) {
    return new MutiDeviceFragmentMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(MutiDeviceFragment instance) {
    // Injection into null fails at once with a NullPointerException, so injectProvider never sees
    // a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectProvider(instance, providerProvider);
  }
}

/*
 * Injects a DeviceFragment by handing it, together with the stored Provider of DevicesPresenter,
 * to BaseFragmentMembersInjector.injectProvider; create and the constructor only capture that
 * provider.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseFragmentMembersInjector;

import app.presenter.DevicesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceFragmentMembersInjector implements MembersInjector<DeviceFragment> {
  private final Provider<DevicesPresenter> providerProvider;

  public DeviceFragmentMembersInjector(Provider<DevicesPresenter> providerProvider) {
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<DeviceFragment> create(
      Provider<DevicesPresenter> providerProvider) {
    return new DeviceFragmentMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(DeviceFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectProvider(instance, providerProvider);
  }
}

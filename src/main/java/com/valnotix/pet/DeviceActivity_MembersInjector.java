/*
 * Injects a DeviceActivity by passing its DevicesPresenter provider to the shared base-activity
 * injector, so the presenter arrives through the same path as in other activities. The provider is
 * stored once at construction and reused on every injectMembers call.
 */
package com.valnotix.pet;

import app.presenter.DevicesPresenter;

import dagger.MembersInjector;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import javax.inject.Provider;

public final class DeviceActivity_MembersInjector implements MembersInjector<DeviceActivity> {
  private final Provider<DevicesPresenter> presenterProvider;

  public DeviceActivity_MembersInjector(Provider<DevicesPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled, so it is not a guaranteed null check
    // on the provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceActivity> create(Provider<DevicesPresenter> presenterProvider) {
    return new DeviceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

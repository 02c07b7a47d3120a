/*
 * Injects a FedDevActivity by passing it and the stored Provider of DevicesInfoPresenter to
 * BaseActivityMembersInjector.injectProvider; create is a static shortcut for the constructor.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import app.presenter.DevicesInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FedDevActivityMembersInjector implements MembersInjector<FedDevActivity> {
  private final Provider<DevicesInfoPresenter> providerProvider;

  public FedDevActivityMembersInjector(Provider<DevicesInfoPresenter> providerProvider) {
    // This check runs only when assertions are enabled; otherwise a null provider is kept and
    // reaches injectProvider later.
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<FedDevActivity> create(
      Provider<DevicesInfoPresenter> providerProvider) {
    return new FedDevActivityMembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(FedDevActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, providerProvider);
  }
}

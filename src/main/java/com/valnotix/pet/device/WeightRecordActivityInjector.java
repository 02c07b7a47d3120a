/*
 * Gives each WeightRecordActivity the PetWeightPresenter provider kept at construction by
 * delegating to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import app.presenter.PetWeightPresenter;

import javax.inject.Provider;

public final class WeightRecordActivityInjector implements MembersInjector<WeightRecordActivity> {
  private final Provider<PetWeightPresenter> provider;

  public WeightRecordActivityInjector(Provider<PetWeightPresenter> provider) {
    // The check exists only under enabled assertions, so in a normal run a null provider is kept
    // without complaint.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WeightRecordActivity> create(Provider<PetWeightPresenter> provider) {
    return new WeightRecordActivityInjector(provider);
  }

  @Override
  public void injectMembers(WeightRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, provider);
  }
}

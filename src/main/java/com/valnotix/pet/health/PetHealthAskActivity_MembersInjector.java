/*
 * Gives PetHealthAskActivity its HealthListPresenter provider. The untyped injectMembers casts its
 * argument and delegates to injectActivity, which rejects a null activity and forwards the
 * activity and the provider to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.health;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetHealthAskActivity_MembersInjector implements MembersInjector {
  private final Provider<HealthListPresenter> presenterProvider;

  public PetHealthAskActivity_MembersInjector(Provider<HealthListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;

  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((PetHealthAskActivity) instance);
  }

  /**
   * Typed factory for callers that need a MembersInjector<PetHealthAskActivity>; the injector
   * keeps this one provider for all later injections.
   */
  public static MembersInjector<PetHealthAskActivity> create(Provider<HealthListPresenter> presenterProvider) {
    return new PetHealthAskActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(PetHealthAskActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }
  }

}

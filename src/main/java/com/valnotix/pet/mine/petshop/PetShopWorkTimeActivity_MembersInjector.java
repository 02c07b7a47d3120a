/*
 * Gives a PetShopWorkTimeActivity its time-list presenter provider by passing the held Provider to
 * BaseActivityMembersInjector.injectProvider. Dagger builds it through create() and calls
 * injectMembers() once per activity instance.
 */
package com.valnotix.pet.mine.petshop;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetShopWorkTimeActivity_MembersInjector implements MembersInjector<PetShopWorkTimeActivity> {
  private final Provider<TimeListPresenter> presenterProvider;

  public PetShopWorkTimeActivity_MembersInjector(Provider<TimeListPresenter> presenterProvider) {
    // This check runs only when JVM assertions are enabled, so a null provider otherwise gets
    // through.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetShopWorkTimeActivity> create(Provider<TimeListPresenter> presenterProvider) {
    return new PetShopWorkTimeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetShopWorkTimeActivity instance) {
    // A null activity fails fast here, before the shared base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

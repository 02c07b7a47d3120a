/*
 * Supplies a Dagger MembersInjector for PetMaintenanceFragment that holds one MaintenancePresenter
 * provider. On each injectMembers call, it passes the fragment and that provider to
 * BaseFragmentMembersInjector.injectProvider.
 */
package com.valnotix.pet.select;

import com.valnotix.pet.base.BaseFragmentMembersInjector;
import com.valnotix.pet.community.maintenance.MaintenancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects PetMaintenanceFragment's presenter through the fragment base injector.
 */
public final class PetMaintenanceFragment_MembersInjector implements MembersInjector<PetMaintenanceFragment> {
  private final Provider<MaintenancePresenter> presenterProvider;

  public PetMaintenanceFragment_MembersInjector(Provider<MaintenancePresenter> presenterProvider) {
    // assert runs only when assertions are enabled with -ea, so by default a null provider is
    // stored without error.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Builds a new injector on every call; nothing is cached.
   */
  public static MembersInjector<PetMaintenanceFragment> create(Provider<MaintenancePresenter> presenterProvider) {
    return new PetMaintenanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetMaintenanceFragment instance) {
    // A null fragment fails fast with a NullPointerException before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectProvider(instance, presenterProvider);
  }
}

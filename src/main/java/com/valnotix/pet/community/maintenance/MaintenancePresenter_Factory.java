/*
 * Builds MaintenancePresenter instances for Dagger: each get call creates a new presenter from a
 * PetCuringManager taken from serviceProvider, then runs membersInjector over it before returning
 * it. Nothing is cached, so every call yields a fresh presenter and asks the provider again.
 */
package com.valnotix.pet.community.maintenance;

import api.PetCuringManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaintenancePresenter_Factory implements Factory<MaintenancePresenter> {
  private final MembersInjector<MaintenancePresenter> membersInjector;

  private final Provider<PetCuringManager> serviceProvider;

  @Override
  public MaintenancePresenter get() {  
    return newInstance();
  }

  public MaintenancePresenter_Factory(MembersInjector<MaintenancePresenter> membersInjector, Provider<PetCuringManager> serviceProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public MaintenancePresenter newInstance() {
    // Constructor injection comes first and member injection runs on the finished object, which
    // MembersInjectors.injectMembers then returns.
    return MembersInjectors.injectMembers(membersInjector, new MaintenancePresenter(serviceProvider.get()));
  }

  public static Factory<MaintenancePresenter> create(MembersInjector<MaintenancePresenter> membersInjector, Provider<PetCuringManager> serviceProvider) {  
      return new MaintenancePresenter_Factory(membersInjector, serviceProvider);
  }
}

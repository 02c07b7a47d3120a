/*
 * Produces HealthListPresenter instances. Each get builds a new presenter from the DoctorListApi
 * that serviceProvider supplies, then runs membersInjector on it before returning it. create is
 * the static entry point and takes the same two collaborators.
 */
package com.valnotix.pet.health;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HealthListPresenter_Factory implements Factory {
  private final MembersInjector<HealthListPresenter> membersInjector;
  private final Provider<DoctorListApi> serviceProvider;

  public HealthListPresenter_Factory(MembersInjector<HealthListPresenter> membersInjector,
      Provider<DoctorListApi> serviceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HealthListPresenter get() {
    // Nothing is cached here, so each call yields a separate presenter with a fresh call to
    // serviceProvider.
    return MembersInjectors
        .injectMembers(membersInjector, new HealthListPresenter(serviceProvider.get()));
  }

  public static Factory<HealthListPresenter> create(
      MembersInjector<HealthListPresenter> membersInjector, Provider<DoctorListApi> serviceProvider) {
    return new HealthListPresenter_Factory(membersInjector, serviceProvider);
  }
}

/*
 * Builds PetAppointListPresenter instances for Dagger. Each get call takes a PetAppointListService
 * from modelProvider, constructs a new presenter, applies the members injector and returns it.
 * create is a static shortcut to the constructor.
 */
package com.valnotix.pet.appointment.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetAppointListPresenterFactory implements Factory<PetAppointListPresenter> {
  private final MembersInjector<PetAppointListPresenter> membersInjector;

  private final Provider<PetAppointListService> modelProvider;

  public PetAppointListPresenterFactory(
      MembersInjector<PetAppointListPresenter> membersInjector,
      Provider<PetAppointListService> modelProvider) {
    // Checked only when Java assertions are enabled; otherwise null arguments are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PetAppointListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PetAppointListPresenter(modelProvider.get()));
  }

  public static Factory<PetAppointListPresenter> create(
      MembersInjector<PetAppointListPresenter> membersInjector,
      Provider<PetAppointListService> modelProvider) {
    return new PetAppointListPresenterFactory(membersInjector, modelProvider);
  }
}

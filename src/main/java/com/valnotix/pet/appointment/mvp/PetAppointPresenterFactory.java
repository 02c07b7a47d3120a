/*
 * Builds PetAppointPresenter instances for Dagger. Each get call takes a model from modelProvider,
 * constructs a new presenter, applies the members injector and returns it. create is a static
 * shortcut to the constructor.
 */
package com.valnotix.pet.appointment.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetAppointPresenterFactory implements Factory<PetAppointPresenter> {
  private final MembersInjector<PetAppointPresenter> membersInjector;

  private final Provider<PetAppointListModel> modelProvider;

  public PetAppointPresenterFactory(
      MembersInjector<PetAppointPresenter> membersInjector, Provider<PetAppointListModel> modelProvider) {
    // Checked only when Java assertions are enabled; otherwise nulls are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PetAppointPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PetAppointPresenter(modelProvider.get()));
  }

  public static Factory<PetAppointPresenter> create(
      MembersInjector<PetAppointPresenter> membersInjector, Provider<PetAppointListModel> modelProvider) {
    return new PetAppointPresenterFactory(membersInjector, modelProvider);
  }
}

/*
 * Builds PetShopListPresenter instances for Dagger. Each get call takes a model from
 * modelProvider, constructs a new presenter, applies the members injector and returns it. create
 * is a static shortcut to the constructor.
 */
package com.valnotix.pet.appointment.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetShopListPresenterFactory implements Factory<PetShopListPresenter> {
  private final MembersInjector<PetShopListPresenter> membersInjector;

  private final Provider<PetShopListModel> modelProvider;

  public PetShopListPresenterFactory(
      MembersInjector<PetShopListPresenter> membersInjector, Provider<PetShopListModel> modelProvider) {
    // Checked only when Java assertions are enabled; otherwise nulls are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PetShopListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PetShopListPresenter(modelProvider.get()));
  }

  public static Factory<PetShopListPresenter> create(
      MembersInjector<PetShopListPresenter> membersInjector, Provider<PetShopListModel> modelProvider) {
    return new PetShopListPresenterFactory(membersInjector, modelProvider);
  }
}

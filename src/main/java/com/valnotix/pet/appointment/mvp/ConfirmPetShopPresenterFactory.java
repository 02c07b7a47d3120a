/*
 * Builds ConfirmPetShopPresenter instances for Dagger. Each get call asks modelProvider for a
 * model, constructs a new presenter with it, runs the members injector over it and returns that
 * presenter. create is a static shortcut to the constructor.
 */
package com.valnotix.pet.appointment.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmPetShopPresenterFactory implements Factory<ConfirmPetShopPresenter> {
  private final MembersInjector<ConfirmPetShopPresenter> membersInjector;

  private final Provider<ConfirmPetShopModel> modelProvider;

  public ConfirmPetShopPresenterFactory(
      MembersInjector<ConfirmPetShopPresenter> membersInjector, Provider<ConfirmPetShopModel> modelProvider) {
    // These checks run only when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConfirmPetShopPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ConfirmPetShopPresenter(modelProvider.get()));
  }

  public static Factory<ConfirmPetShopPresenter> create(
      MembersInjector<ConfirmPetShopPresenter> membersInjector, Provider<ConfirmPetShopModel> modelProvider) {
    return new ConfirmPetShopPresenterFactory(membersInjector, modelProvider);
  }
}

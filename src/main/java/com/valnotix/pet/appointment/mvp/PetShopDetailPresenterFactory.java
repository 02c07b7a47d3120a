/*
 * Builds PetShopDetailPresenter instances for Dagger. Each get call takes a model from
 * modelProvider, constructs a new presenter, applies the members injector and returns it. create
 * is a static shortcut to the constructor.
 */
package com.valnotix.pet.appointment.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetShopDetailPresenterFactory implements Factory<PetShopDetailPresenter> {
  private final MembersInjector<PetShopDetailPresenter> membersInjector;

  private final Provider<PetShopDetailModel> modelProvider;

  public PetShopDetailPresenterFactory(
      MembersInjector<PetShopDetailPresenter> membersInjector,
      Provider<PetShopDetailModel> modelProvider) {
    // Checked only when Java assertions are enabled; otherwise null arguments are stored as given
    // and surface only in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PetShopDetailPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PetShopDetailPresenter(modelProvider.get()));
  }

  public static Factory<PetShopDetailPresenter> create(
      MembersInjector<PetShopDetailPresenter> membersInjector,
      Provider<PetShopDetailModel> modelProvider) {
    return new PetShopDetailPresenterFactory(membersInjector, modelProvider);
  }
}

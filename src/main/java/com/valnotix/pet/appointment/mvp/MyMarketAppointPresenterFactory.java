/*
 * Builds MyMarketAppointPresenter instances for Dagger. Each get call takes a model from
 * modelProvider, constructs a new presenter, applies the members injector to it and returns it.
 * create is a static shortcut to the constructor.
 */
package com.valnotix.pet.appointment.mvp;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyMarketAppointPresenterFactory implements Factory<MyMarketAppointPresenter> {
  private final MembersInjector<MyMarketAppointPresenter> membersInjector;

  private final Provider<MyMarketAppointListModel> modelProvider;

  public MyMarketAppointPresenterFactory(
      MembersInjector<MyMarketAppointPresenter> membersInjector,
      Provider<MyMarketAppointListModel> modelProvider) {
    // These checks run only with Java assertions enabled; without them, null arguments are stored
    // as given and show up only when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyMarketAppointPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MyMarketAppointPresenter(modelProvider.get()));
  }

  public static Factory<MyMarketAppointPresenter> create(
      MembersInjector<MyMarketAppointPresenter> membersInjector,
      Provider<MyMarketAppointListModel> modelProvider) {
    return new MyMarketAppointPresenterFactory(membersInjector, modelProvider);
  }
}

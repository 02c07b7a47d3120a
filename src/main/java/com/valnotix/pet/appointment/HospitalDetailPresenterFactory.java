/*
 * Builds HospitalDetailPresenter instances. Each get() call goes through createPresenter, which
 * asks the provider for a HospitalDetailApi, constructs a new presenter with it, then runs the
 * members injector on that presenter and returns it.
 */
package com.valnotix.pet.appointment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HospitalDetailPresenterFactory implements Factory<HospitalDetailPresenter> {
  private final MembersInjector<HospitalDetailPresenter> membersInjector;
  private final Provider<HospitalDetailApi> hospitalDetailApiProvider;

  public HospitalDetailPresenterFactory(MembersInjector<HospitalDetailPresenter> membersInjector, Provider<HospitalDetailApi> hospitalDetailApiProvider) {
    // Both asserts run only when assertions are enabled, so null arguments are not otherwise
    // rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert hospitalDetailApiProvider != null;
    this.hospitalDetailApiProvider = hospitalDetailApiProvider;
  }

  @Override
  public HospitalDetailPresenter get() {
    return createPresenter();
  }

  public HospitalDetailPresenter createPresenter() {
    // No instance is cached, so two get() calls give two separate presenters, each with whatever
    // API object the provider returns.
    return MembersInjectors.injectMembers(membersInjector, new HospitalDetailPresenter(hospitalDetailApiProvider.get()));
  }

  public static Factory<HospitalDetailPresenter> create(MembersInjector<HospitalDetailPresenter> membersInjector, Provider<HospitalDetailApi> hospitalDetailApiProvider) {
    return new HospitalDetailPresenterFactory(membersInjector, hospitalDetailApiProvider);
  }
}

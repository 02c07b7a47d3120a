/*
 * Supplies a HospitalDetailActivity with its HospitalDetailPresenter provider. The provider is
 * fixed at construction and is passed, with the activity, to
 * BaseActivityMembersInjector.injectProvider on each injectMembers call.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HospitalDetailActivityMembersInjector implements MembersInjector<HospitalDetailActivity> {
  private final Provider<HospitalDetailPresenter> presenterProvider;

  public HospitalDetailActivityMembersInjector(Provider<HospitalDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HospitalDetailActivity> create(Provider<HospitalDetailPresenter> presenterProvider) {
    return new HospitalDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HospitalDetailActivity instance) {
    // A null activity fails fast with NullPointerException here, so this class never passes null
    // to the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

/*
 * Supplies a RegisteredAppointActivity with a PetHospitalListPresenter provider. The provider is
 * kept from construction and handed, with the activity, to
 * BaseActivityMembersInjector.injectProvider in injectMembers.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisteredAppointActivityMembersInjector implements MembersInjector<RegisteredAppointActivity> {
  private final Provider<PetHospitalListPresenter> presenterProvider;

  public RegisteredAppointActivityMembersInjector(Provider<PetHospitalListPresenter> presenterProvider) {
    // This check runs only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisteredAppointActivity> create(Provider<PetHospitalListPresenter> presenterProvider) {
    return new RegisteredAppointActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisteredAppointActivity instance) {
    // A null activity throws NullPointerException here, before the shared helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

/*
 * Supplies a ServiceAppointActivity with a PetShopListPresenter provider. The injector holds only
 * that final provider, so one instance can serve many activities: each injectMembers call passes
 * its activity and the same provider to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.appointment.mvp.PetShopListPresenter;
import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAppointActivityMembersInjector implements MembersInjector<ServiceAppointActivity> {
  private final Provider<PetShopListPresenter> presenterProvider;

  public ServiceAppointActivityMembersInjector(Provider<PetShopListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceAppointActivity> create(Provider<PetShopListPresenter> presenterProvider) {
    return new ServiceAppointActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceAppointActivity instance) {
    // Rejecting null first keeps a null activity out of the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

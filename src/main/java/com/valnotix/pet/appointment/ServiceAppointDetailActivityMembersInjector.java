/*
 * Supplies a ServiceAppointDetailActivity with a PetShopDetailPresenter provider. The provider is
 * given once through create or the constructor and is passed, together with the activity, to
 * BaseActivityMembersInjector.injectProvider on every injectMembers call.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.appointment.mvp.PetShopDetailPresenter;
import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAppointDetailActivityMembersInjector implements MembersInjector<ServiceAppointDetailActivity> {
  private final Provider<PetShopDetailPresenter> presenterProvider;

  public ServiceAppointDetailActivityMembersInjector(Provider<PetShopDetailPresenter> presenterProvider) {
    // This check runs only with assertions enabled; without them a null provider is stored and
    // passed on unchanged.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceAppointDetailActivity> create(Provider<PetShopDetailPresenter> presenterProvider) {
    return new ServiceAppointDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceAppointDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

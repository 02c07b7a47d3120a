/*
 * Supplies a DoctorTimeActivity with its ConfirmPetShopPresenter provider. The provider is stored
 * once by create or the constructor, and each injectMembers call hands the activity and that
 * provider to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.appointment.mvp.ConfirmPetShopPresenter;
import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorTimeActivityMembersInjector implements MembersInjector<DoctorTimeActivity> {
  private final Provider<ConfirmPetShopPresenter> presenterProvider;

  public DoctorTimeActivityMembersInjector(Provider<ConfirmPetShopPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored
    // without being checked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DoctorTimeActivity> create(Provider<ConfirmPetShopPresenter> presenterProvider) {
    return new DoctorTimeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DoctorTimeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

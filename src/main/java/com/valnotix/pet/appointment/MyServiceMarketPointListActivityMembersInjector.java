/*
 * Supplies a MyServiceMarketPointListActivity with a PetAppointListPresenter provider. The
 * provider is stored once at construction and is passed with the activity to
 * BaseActivityMembersInjector.injectProvider each time injectMembers runs.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.appointment.mvp.PetAppointListPresenter;
import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyServiceMarketPointListActivityMembersInjector implements MembersInjector<MyServiceMarketPointListActivity> {
  private final Provider<PetAppointListPresenter> presenterProvider;

  public MyServiceMarketPointListActivityMembersInjector(Provider<PetAppointListPresenter> presenterProvider) {
    // The null check is an assert, so it has effect only when assertions are enabled; otherwise a
    // null provider is kept and passed on.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyServiceMarketPointListActivity> create(Provider<PetAppointListPresenter> presenterProvider) {
    return new MyServiceMarketPointListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyServiceMarketPointListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

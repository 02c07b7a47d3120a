/*
 * Supplies a MyMarketPointListActivity with a MyMarketAppointPresenter provider. The provider is
 * kept from construction, and injectMembers rejects a null activity with NullPointerException
 * before passing the activity and provider to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.appointment.mvp.MyMarketAppointPresenter;
import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMarketPointListActivityMembersInjector implements MembersInjector<MyMarketPointListActivity> {
  private final Provider<MyMarketAppointPresenter> presenterProvider;

  public MyMarketPointListActivityMembersInjector(Provider<MyMarketAppointPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * create is a static shorthand for the constructor and returns the injector under its
   * MembersInjector interface type.
   */
  public static MembersInjector<MyMarketPointListActivity> create(Provider<MyMarketAppointPresenter> presenterProvider) {
    return new MyMarketPointListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyMarketPointListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

/*
 * Supplies the same-city list screen's injected fields by handing the instance and its presenter
 * provider to BaseActivityMembersInjector.injectProvider. The raw MembersInjector entry point
 * casts its argument to SameCityListActivity, so passing any other type throws ClassCastException,
 * and passing null throws NullPointerException before anything is injected.
 */
package com.valnotix.pet.community.samecity;

import app.attention.presenter.FocusPresenterImpl;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SameCityListActivityMembersInjector implements MembersInjector {
  private  final Provider<FocusPresenterImpl> presenterProvider;

  public SameCityListActivityMembersInjector(Provider<FocusPresenterImpl> presenterProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider is stored as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SameCityListActivity> create(Provider<FocusPresenterImpl> presenterProvider) {
    return new SameCityListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectActivity((SameCityListActivity) instance);
  }

  public void injectActivity(SameCityListActivity instance) {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

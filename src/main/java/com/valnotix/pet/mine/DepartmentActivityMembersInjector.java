/*
 * Supplies a DepartmentActivity with its presenter dependency by forwarding a stored
 * Provider<DepartmentPresenterImpl> to the shared BaseActivityMembersInjector.injectProvider.
 * create is a static shorthand for the constructor, and the single provider field is final, so
 * every injection uses the same provider.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.DepartmentPresenterImpl;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DepartmentActivityMembersInjector implements MembersInjector<DepartmentActivity> {
  private final Provider<DepartmentPresenterImpl> presenterProvider;

  public DepartmentActivityMembersInjector(Provider<DepartmentPresenterImpl> presenterProvider) {
    // This check runs only with JVM assertions enabled; without them a null provider is accepted
    // and stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DepartmentActivity> create(
      Provider<DepartmentPresenterImpl> presenterProvider) {
    return new DepartmentActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DepartmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

/*
 * Injects a presenter provider into PetServiceAppointFragment instances as a Dagger
 * MembersInjector. The provider is stored once at construction, and create is a static shortcut to
 * the constructor. injectMembers rejects a null fragment, then hands the fragment and the provider
 * to BaseFragmentMembersInjector.injectProvider.
 */
package com.valnotix.pet.appointment.fragment;

import com.valnotix.pet.appointment.mvp.PetAppointListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.valnotix.pet.base.BaseFragmentMembersInjector;

public final class PetServiceAppointFragmentMembersInjector implements MembersInjector<PetServiceAppointFragment> {
  private final Provider<PetAppointListPresenter> presenterProvider;

  public PetServiceAppointFragmentMembersInjector(Provider<PetAppointListPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetServiceAppointFragment> create(Provider<PetAppointListPresenter> presenterProvider) {
    return new PetServiceAppointFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetServiceAppointFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectProvider(fragment, presenterProvider);
  }
}

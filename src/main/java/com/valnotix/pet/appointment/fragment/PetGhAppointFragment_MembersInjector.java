/*
 * Injects the presenter into PetGhAppointFragment by passing the fragment and the presenter
 * provider to BaseFragmentMembersInjector.
 */
package com.valnotix.pet.appointment.fragment;

import com.valnotix.pet.appointment.mvp.PetAppointPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetGhAppointFragment_MembersInjector implements MembersInjector<PetGhAppointFragment> {
  private final Provider<PetAppointPresenter> presenterProvider;

  public PetGhAppointFragment_MembersInjector(Provider<PetAppointPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetGhAppointFragment> create(Provider<PetAppointPresenter> presenterProvider) {
    return new PetGhAppointFragment_MembersInjector(presenterProvider);
  }

  /**
   * A null fragment is rejected with a NullPointerException before injection. The provider is
   * checked only by the constructor's assert, which runs only when assertions are enabled.
   */
  @Override
  public void injectMembers(PetGhAppointFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.valnotix.pet.base.BaseFragmentMembersInjector.injectProvider(instance, presenterProvider);
  }
}

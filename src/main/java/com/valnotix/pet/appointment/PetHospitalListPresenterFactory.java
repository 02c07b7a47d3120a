/*
 * Creates PetHospitalListPresenter instances on demand. get() delegates to createPresenter, which
 * takes a PetHospitalApi from its provider, passes it to the presenter's constructor, then runs
 * the members injector on the new presenter before returning it.
 */
package com.valnotix.pet.appointment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetHospitalListPresenterFactory implements Factory<PetHospitalListPresenter> {
  private final MembersInjector<PetHospitalListPresenter> membersInjector;
  private final Provider<PetHospitalApi> petHospitalApiProvider;

  public PetHospitalListPresenterFactory(MembersInjector<PetHospitalListPresenter> membersInjector, Provider<PetHospitalApi> petHospitalApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // Asserts only run when assertions are enabled, so a null argument is otherwise stored without
    // complaint.
    assert petHospitalApiProvider != null;
    this.petHospitalApiProvider = petHospitalApiProvider;
  }

  @Override
  public PetHospitalListPresenter get() {
    return createPresenter();
  }

  public PetHospitalListPresenter createPresenter() {
    // Nothing is cached; each call builds a separate presenter and fetches the API from the
    // provider again.
    return MembersInjectors.injectMembers(membersInjector, new PetHospitalListPresenter(petHospitalApiProvider.get()));
  }

  public static Factory<PetHospitalListPresenter> create(MembersInjector<PetHospitalListPresenter> membersInjector, Provider<PetHospitalApi> petHospitalApiProvider) {
    return new PetHospitalListPresenterFactory(membersInjector, petHospitalApiProvider);
  }
}

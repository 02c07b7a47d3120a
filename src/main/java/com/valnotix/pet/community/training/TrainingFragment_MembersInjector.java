/*
 * Supplies a TrainingFragment with its presenter source by handing the stored
 * Provider<TrainingPresenter> to BaseFragmentMembersInjector.injectProvider; create is a static
 * shortcut to the constructor.
 */
package com.valnotix.pet.community.training;

import com.valnotix.pet.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingFragment_MembersInjector
    implements MembersInjector<TrainingFragment> {
  private final Provider<TrainingPresenter> presenterProvider;

  public TrainingFragment_MembersInjector(Provider<TrainingPresenter> presenterProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrainingFragment> create(
      Provider<TrainingPresenter> presenterProvider) {  
    return new TrainingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrainingFragment instance) {  
    // A null fragment is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectProvider(instance, presenterProvider);
  }

}

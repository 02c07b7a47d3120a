/*
 * Builds a new TrainingPresenter on each get() call from the TrainingApi that modelProvider
 * returns, then runs membersInjector on it before returning it.
 */
package com.valnotix.pet.community.training;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import api.TrainingApi;

import javax.inject.Provider;

public final class TrainingPresenter_Factory implements Factory<TrainingPresenter> {
  private final MembersInjector<TrainingPresenter> membersInjector;

  private final Provider<TrainingApi> modelProvider;

  public TrainingPresenter_Factory(
      MembersInjector<TrainingPresenter> membersInjector, Provider<TrainingApi> modelProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public TrainingPresenter get() {  
    // Members are injected only after the constructor has returned, so the constructor can rely
    // only on the model argument.
    return MembersInjectors.injectMembers(
        membersInjector, new TrainingPresenter(modelProvider.get()));
  }

  public static Factory<TrainingPresenter> create(
      MembersInjector<TrainingPresenter> membersInjector, Provider<TrainingApi> modelProvider) {  
    return new TrainingPresenter_Factory(membersInjector, modelProvider);
  }
}

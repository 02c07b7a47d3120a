/*
 * Gives Dagger TimeListPresenter instances. Each get() builds a new presenter from the current
 * TimeListApi provider and then runs member injection on it.
 */
package com.valnotix.pet.mine.petshop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimeListPresenter_Factory implements Factory<TimeListPresenter> {
  private final MembersInjector<TimeListPresenter> membersInjector;

  private final Provider<TimeListApi> apiProvider;

  public TimeListPresenter_Factory(
      MembersInjector<TimeListPresenter> membersInjector, Provider<TimeListApi> apiProvider) {
    // Like the other checks here, this works only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TimeListPresenter get() {
    // The constructor injection finishes first, then membersInjector fills any injectable fields
    // on that same new object.
    return MembersInjectors.injectMembers(
        membersInjector, new TimeListPresenter(apiProvider.get()));
  }

  public static Factory<TimeListPresenter> create(
      MembersInjector<TimeListPresenter> membersInjector, Provider<TimeListApi> apiProvider) {
    return new TimeListPresenter_Factory(membersInjector, apiProvider);
  }
}

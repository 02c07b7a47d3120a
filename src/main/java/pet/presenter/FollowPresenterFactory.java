/*
 * Builds FollowPresenterImpl objects for dependency injection: get pulls a FollowApi from the
 * provider, passes it to a new presenter, then applies member injection and returns that
 * presenter, so each get creates a separate one.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pet.api.FollowApi;

public final class FollowPresenterFactory implements Factory<FollowPresenterImpl> {
  private final MembersInjector<FollowPresenterImpl> membersInjector;

  private final Provider<FollowApi> provider;

  public FollowPresenterFactory(
      MembersInjector<FollowPresenterImpl> membersInjector, Provider<FollowApi> provider) {
    // With assertions disabled these lines check nothing, and a null argument is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FollowPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FollowPresenterImpl(provider.get()));
  }

  public static Factory<FollowPresenterImpl> create(
      MembersInjector<FollowPresenterImpl> membersInjector, Provider<FollowApi> provider) {
    return new FollowPresenterFactory(membersInjector, provider);
  }
}

/*
 * Supplies FavorUserPresenter instances to Dagger. Each get() asks the provider for a
 * FavorUserApi, constructs a new presenter with it, then runs the members injector on that
 * presenter. create is the static entry point that builds the factory from both dependencies.
 */
package community.presenter;

import community.api.FavorUserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavorUserPresenterFactory implements Factory<FavorUserPresenter> {
  private final MembersInjector<FavorUserPresenter> membersInjector;

  private final Provider<FavorUserApi> provider;

  public FavorUserPresenterFactory(
      MembersInjector<FavorUserPresenter> membersInjector, Provider<FavorUserApi> provider) {
    // These assert statements run only when assertions are enabled; otherwise null arguments are
    // stored as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FavorUserPresenter get() {
    // Builds a new presenter on each call; this factory caches nothing.
    return MembersInjectors.injectMembers(
        membersInjector, new FavorUserPresenter(provider.get()));
  }

  public static Factory<FavorUserPresenter> create(
      MembersInjector<FavorUserPresenter> membersInjector, Provider<FavorUserApi> provider) {
    return new FavorUserPresenterFactory(membersInjector, provider);
  }
}

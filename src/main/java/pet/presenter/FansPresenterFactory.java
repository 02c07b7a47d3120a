/*
 * Builds FansPresenterImpl objects for dependency injection: get pulls a FansApi from the
 * provider, constructs a new presenter with it, then applies member injection and returns that
 * same presenter, so each get gives a fresh one.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pet.api.FansApi;

public final class FansPresenterFactory implements Factory<FansPresenterImpl> {
  private final MembersInjector<FansPresenterImpl> membersInjector;

  private final Provider<FansApi> provider;

  public FansPresenterFactory(
      MembersInjector<FansPresenterImpl> membersInjector, Provider<FansApi> provider) {
    // The asserts only check with assertions enabled; otherwise null is stored silently.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public FansPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FansPresenterImpl(provider.get()));
  }

  public static Factory<FansPresenterImpl> create(
      MembersInjector<FansPresenterImpl> membersInjector, Provider<FansApi> provider) {
    return new FansPresenterFactory(membersInjector, provider);
  }
}

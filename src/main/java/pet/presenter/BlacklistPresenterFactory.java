/*
 * Builds BlacklistPresenterImpl objects for dependency injection: get asks the provider for a
 * BlacklistApi, constructs a new presenter with it, then runs member injection on that presenter
 * before returning it, so each get yields a fresh presenter.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pet.api.BlacklistApi;

public final class BlacklistPresenterFactory implements Factory<BlacklistPresenterImpl> {
  private final MembersInjector<BlacklistPresenterImpl> membersInjector;

  private final Provider<BlacklistApi> provider;

  public BlacklistPresenterFactory(
      MembersInjector<BlacklistPresenterImpl> membersInjector, Provider<BlacklistApi> provider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BlacklistPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BlacklistPresenterImpl(provider.get()));
  }

  public static Factory<BlacklistPresenterImpl> create(
      MembersInjector<BlacklistPresenterImpl> membersInjector, Provider<BlacklistApi> provider) {
    return new BlacklistPresenterFactory(membersInjector, provider);
  }
}

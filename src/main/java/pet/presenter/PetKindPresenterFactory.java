/*
 * Builds PetKindPresenterImpl objects for dependency injection: get pulls a PetKindApi from the
 * provider, constructs a new presenter with it, then applies member injection and returns that
 * presenter, so each get creates a separate one.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pet.api.PetKindApi;

public final class PetKindPresenterFactory implements Factory<PetKindPresenterImpl> {
  private final MembersInjector<PetKindPresenterImpl> membersInjector;

  private final Provider<PetKindApi> provider;

  public PetKindPresenterFactory(
      MembersInjector<PetKindPresenterImpl> membersInjector, Provider<PetKindApi> provider) {
    // These null checks only run when assertions are enabled; otherwise a null argument is stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PetKindPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PetKindPresenterImpl(provider.get()));
  }

  public static Factory<PetKindPresenterImpl> create(
      MembersInjector<PetKindPresenterImpl> membersInjector, Provider<PetKindApi> provider) {
    return new PetKindPresenterFactory(membersInjector, provider);
  }
}

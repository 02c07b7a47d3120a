/*
 * Dagger factory that builds a PetRoomPresenter. It takes a PetRoomDetailApi from the provider,
 * passes it to the constructor, and then runs the members injector on the new presenter.
 */
package app.presenter;

import app.pet.api.PetRoomDetailApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetRoomPresenterFactory implements Factory<PetRoomPresenter> {
  private final MembersInjector<PetRoomPresenter> membersInjector;

  private final Provider<PetRoomDetailApi> provider;

  public PetRoomPresenterFactory(
      MembersInjector<PetRoomPresenter> membersInjector, Provider<PetRoomDetailApi> provider) {
    // These asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PetRoomPresenter get() {
    // Each call builds a new presenter. Constructor injection happens first and member injection
    // second.
    return MembersInjectors.injectMembers(membersInjector, new PetRoomPresenter(provider.get()));
  }

  public static Factory<PetRoomPresenter> create(
      MembersInjector<PetRoomPresenter> membersInjector, Provider<PetRoomDetailApi> provider) {
    return new PetRoomPresenterFactory(membersInjector, provider);
  }

}

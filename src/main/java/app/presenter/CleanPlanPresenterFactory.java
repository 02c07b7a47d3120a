/*
 * Dagger factory that builds a CleanPlanPresenter. It takes a PetRoomPlanApi from the provider,
 * passes it to the constructor, and then runs the members injector on the new presenter.
 */
package app.presenter;

import app.pet.api.PetRoomPlanApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CleanPlanPresenterFactory implements Factory<CleanPlanPresenter> {
  private final MembersInjector<CleanPlanPresenter> membersInjector;

  private final Provider<PetRoomPlanApi> provider;

  public CleanPlanPresenterFactory(
      MembersInjector<CleanPlanPresenter> membersInjector, Provider<PetRoomPlanApi> provider) {
    // These asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CleanPlanPresenter get() {
    // Each call builds a new presenter. Constructor injection happens first and member injection
    // second.
    return MembersInjectors.injectMembers(membersInjector, new CleanPlanPresenter(provider.get()));
  }

  public static Factory<CleanPlanPresenter> create(
      MembersInjector<CleanPlanPresenter> membersInjector, Provider<PetRoomPlanApi> provider) {
    return new CleanPlanPresenterFactory(membersInjector, provider);
  }

}

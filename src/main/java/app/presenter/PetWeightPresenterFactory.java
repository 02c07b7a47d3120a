/*
 * Dagger factory that builds a PetWeightPresenter. It takes a WeightApi from the provider, passes
 * it to the constructor, and then runs the members injector on the new presenter.
 */
package app.presenter;

import app.pet.api.WeightApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetWeightPresenterFactory implements Factory<PetWeightPresenter> {
  private final MembersInjector<PetWeightPresenter> membersInjector;

  private final Provider<WeightApi> provider;

  public PetWeightPresenterFactory(
      MembersInjector<PetWeightPresenter> membersInjector, Provider<WeightApi> provider) {
    // These asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PetWeightPresenter get() {
    // Each call builds a new presenter. Constructor injection happens first and member injection
    // second.
    return MembersInjectors.injectMembers(membersInjector, new PetWeightPresenter(provider.get()));
  }

  public static Factory<PetWeightPresenter> create(
      MembersInjector<PetWeightPresenter> membersInjector, Provider<WeightApi> provider) {
    return new PetWeightPresenterFactory(membersInjector, provider);
  }

}

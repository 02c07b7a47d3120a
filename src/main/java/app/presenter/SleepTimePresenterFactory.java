/*
 * Dagger factory that builds a SleepTimePresenter. It takes a PetStateApi from the provider,
 * passes it to the constructor, and then runs the members injector on the new presenter.
 */
package app.presenter;

import app.pet.api.PetStateApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SleepTimePresenterFactory implements Factory<SleepTimePresenter> {
  private final MembersInjector<SleepTimePresenter> membersInjector;

  private final Provider<PetStateApi> provider;

  public SleepTimePresenterFactory(
      MembersInjector<SleepTimePresenter> membersInjector, Provider<PetStateApi> provider) {
    // These asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SleepTimePresenter get() {
    // Each call builds a new presenter. Constructor injection happens first and member injection
    // second.
    return MembersInjectors.injectMembers(membersInjector, new SleepTimePresenter(provider.get()));
  }

  public static Factory<SleepTimePresenter> create(
      MembersInjector<SleepTimePresenter> membersInjector, Provider<PetStateApi> provider) {
    return new SleepTimePresenterFactory(membersInjector, provider);
  }

}

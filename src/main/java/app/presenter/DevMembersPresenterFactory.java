/*
 * Dagger factory that builds a DevMembersPresenter. It takes an AlreadyBindApi from the provider,
 * passes it to the constructor, and then runs the members injector on the new presenter.
 */
package app.presenter;

import app.pet.api.AlreadyBindApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevMembersPresenterFactory implements Factory<DevMembersPresenter> {
  private final MembersInjector<DevMembersPresenter> membersInjector;

  private final Provider<AlreadyBindApi> provider;

  public DevMembersPresenterFactory(
      MembersInjector<DevMembersPresenter> membersInjector, Provider<AlreadyBindApi> provider) {
    // These asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DevMembersPresenter get() {
    // Each call builds a new presenter. Constructor injection happens first and member injection
    // second.
    return MembersInjectors.injectMembers(membersInjector, new DevMembersPresenter(provider.get()));
  }

  public static Factory<DevMembersPresenter> create(
      MembersInjector<DevMembersPresenter> membersInjector, Provider<AlreadyBindApi> provider) {
    return new DevMembersPresenterFactory(membersInjector, provider);
  }

}

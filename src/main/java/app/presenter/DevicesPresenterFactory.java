/*
 * Dagger factory that builds a DevicesPresenter. It takes a UserDevicesApi from the provider,
 * passes it to the constructor, and then runs the members injector on the new presenter.
 */
package app.presenter;

import app.pet.api.UserDevicesApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicesPresenterFactory implements Factory<DevicesPresenter> {
  private final MembersInjector<DevicesPresenter> membersInjector;

  private final Provider<UserDevicesApi> provider;

  public DevicesPresenterFactory(
      MembersInjector<DevicesPresenter> membersInjector, Provider<UserDevicesApi> provider) {
    // These asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DevicesPresenter get() {
    // Each call builds a new presenter. Constructor injection happens first and member injection
    // second.
    return MembersInjectors.injectMembers(membersInjector, new DevicesPresenter(provider.get()));
  }

  public static Factory<DevicesPresenter> create(
      MembersInjector<DevicesPresenter> membersInjector, Provider<UserDevicesApi> provider) {
    return new DevicesPresenterFactory(membersInjector, provider);
  }

}

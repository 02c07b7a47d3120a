/*
 * Dagger factory that builds a DevicesInfoPresenter. It takes a DeviceInfoApi from the provider,
 * passes it to the constructor, and then runs the members injector on the new presenter.
 */
package app.presenter;

import app.pet.api.DeviceInfoApi;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicesInfoPresenterFactory implements Factory<DevicesInfoPresenter> {
  private final MembersInjector<DevicesInfoPresenter> membersInjector;

  private final Provider<DeviceInfoApi> provider;

  public DevicesInfoPresenterFactory(
      MembersInjector<DevicesInfoPresenter> membersInjector, Provider<DeviceInfoApi> provider) {
    // These asserts only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DevicesInfoPresenter get() {
    // Each call builds a new presenter. Constructor injection happens first and member injection
    // second.
    return MembersInjectors.injectMembers(membersInjector, new DevicesInfoPresenter(provider.get()));
  }

  public static Factory<DevicesInfoPresenter> create(
      MembersInjector<DevicesInfoPresenter> membersInjector, Provider<DeviceInfoApi> provider) {
    return new DevicesInfoPresenterFactory(membersInjector, provider);
  }

}

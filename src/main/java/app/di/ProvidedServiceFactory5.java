/*
 * Hands out DeviceInfoApi instances that NetworkModule makes from an OkHttp builder, with one
 * module call per get() and nothing stored between calls.
 */
package app.di;

import app.pet.api.DeviceInfoApi;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProvidedServiceFactory5 implements dagger.internal.Factory<DeviceInfoApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory5(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // These checks apply only when assertions are enabled; otherwise null arguments are kept and
    // the failure moves to get().
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public DeviceInfoApi get() {
    // A null from provideDeviceInfoApi becomes a NullPointerException here, because the binding is
    // not @Nullable.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideDeviceInfoApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory each time it is called, typed as the Dagger Factory interface.
   */
  public static dagger.internal.Factory<DeviceInfoApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory5(module, builderProvider);
  }
}

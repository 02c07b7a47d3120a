/*
 * Adapts NetworkModule.provideUserDevicesApi to Dagger's Factory, feeding it an OkHttp builder
 * from builderProvider on each get() and returning the non-null result.
 */
package app.di;

import app.pet.api.UserDevicesApi;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * No field caches the API object, so any reuse depends on what provideUserDevicesApi itself
 * returns.
 */
public final class ProvidedServiceFactory4 implements dagger.internal.Factory<UserDevicesApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory4(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public UserDevicesApi get() {
    // A null from the module triggers NullPointerException with the message below.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideUserDevicesApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserDevicesApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory4(module, builderProvider);
  }
}

/*
 * Exposes NetworkModule.provideDepartmentApi as a Dagger Factory of pet.api.DepartmentApi, and on
 * each request passes it an OkHttp builder pulled from the injected provider.
 */
package app.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * No field keeps a result, so each get() yields whatever provideDepartmentApi returns for that
 * call.
 */
public final class ProvidedServiceFactory2 implements dagger.internal.Factory<pet.api.DepartmentApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory2(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public pet.api.DepartmentApi get() {
    // A null from provideDepartmentApi is rejected here with NullPointerException instead of being
    // injected.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideDepartmentApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory per call and behaves the same as calling the constructor directly.
   */
  public static dagger.internal.Factory<pet.api.DepartmentApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory2(module, builderProvider);
  }
}

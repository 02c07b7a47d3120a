/*
 * Supplies pet.api.FollowApi objects that NetworkModule builds from an OkHttp builder, and rejects
 * a null result when get() is called.
 */
package app.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for FollowApi. Each get() calls provideFollowApi again with a builder taken
 * from builderProvider; no result is stored.
 */
public final class ProvidedServiceFactory10 implements dagger.internal.Factory<pet.api.FollowApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory10(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public pet.api.FollowApi get() {
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideFollowApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new, independent factory on every call, the same as calling the constructor.
   */
  public static dagger.internal.Factory<pet.api.FollowApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory10(module, builderProvider);
  }
}

/*
 * Produces pet.api.FansApi through NetworkModule from an OkHttp builder, with a non-null check on
 * every result.
 */
package app.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for FansApi. Every get() fetches a builder and calls provideFansApi; no
 * instance is kept.
 */
public final class ProvidedServiceFactory8 implements dagger.internal.Factory<pet.api.FansApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory8(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // Assertions may be disabled, in which case null arguments are stored silently and fail inside
    // get().
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public pet.api.FansApi get() {
    // If provideFansApi returns null, NullPointerException is thrown with the message below.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideFansApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; each call returns a separate factory.
   */
  public static dagger.internal.Factory<pet.api.FansApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory8(module, builderProvider);
  }
}

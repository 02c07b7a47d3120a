/*
 * Produces a FavorUserApi per get() by handing the module's provideFavorUserApi a builder taken
 * from the provider, and never returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import community.api.FavorUserApi;

/**
 * Supplies FavorUserApi through NetworkModule.provideFavorUserApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class FavorUserApiFactory implements Factory<FavorUserApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public FavorUserApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Checked only with assertions on; with them off, a null argument surfaces as a
    // NullPointerException at get() instead.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public FavorUserApi get() {
    // A null from the module becomes a NullPointerException with the message below, so callers can
    // rely on a non-null FavorUserApi.
    return Preconditions.checkNotNull(
        module.provideFavorUserApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavorUserApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new FavorUserApiFactory(module, okHttpBuilderProvider);
  }
}

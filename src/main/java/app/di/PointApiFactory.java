/*
 * Produces a PointApi for each get(), taking a builder from the provider and handing it to the
 * module's providePointApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pet.api.PointApi;

/**
 * Supplies PointApi through NetworkModule.providePointApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class PointApiFactory implements Factory<PointApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PointApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Active only with assertions on; otherwise a null module or provider fails at get() with a
    // NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PointApi get() {
    // A null PointApi from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePointApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PointApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PointApiFactory(module, okHttpBuilderProvider);
  }
}

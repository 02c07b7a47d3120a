/*
 * Produces a PetCuringManager per get() by passing a builder from the provider to the module's
 * provideJisuApi, and never returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import api.PetCuringManager;

/**
 * Supplies PetCuringManager through NetworkModule.provideJisuApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class PetCuringManagerFactory implements Factory<PetCuringManager> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PetCuringManagerFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Skipped unless assertions are enabled, in which case a null module or provider would first
    // fail at get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PetCuringManager get() {
    // The module's result is checked, and null raises a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideJisuApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetCuringManager> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PetCuringManagerFactory(module, okHttpBuilderProvider);
  }
}

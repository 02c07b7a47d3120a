/*
 * Produces a PetStateApi per get() by passing a builder drawn from the provider to the module's
 * providePetStateApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.pet.api.PetStateApi;

/**
 * Supplies PetStateApi through NetworkModule.providePetStateApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class PetStateApiFactory implements Factory<PetStateApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PetStateApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // With assertions disabled these checks vanish, and a null argument fails later at get() with
    // a NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PetStateApi get() {
    // Never returns null: a null PetStateApi from the module throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providePetStateApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetStateApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PetStateApiFactory(module, okHttpBuilderProvider);
  }
}

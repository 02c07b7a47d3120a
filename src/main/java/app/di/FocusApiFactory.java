/*
 * Produces a FocusApi for each get() from the module's provideFocusApi, given a builder drawn from
 * the provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.attention.api.FocusApi;

/**
 * Supplies FocusApi through NetworkModule.provideFocusApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class FocusApiFactory implements Factory<FocusApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public FocusApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // With assertions disabled these checks do nothing, and a null module or provider is only
    // noticed at get() as a NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public FocusApi get() {
    // Rejects a null FocusApi from the module with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFocusApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as calling the constructor.
   */
  public static Factory<FocusApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new FocusApiFactory(module, okHttpBuilderProvider);
  }
}

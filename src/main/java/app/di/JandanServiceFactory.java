/*
 * Produces a JandanService per get() through the module's provideJandanApi, supplying it a builder
 * drawn from the provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import api.JandanService;

/**
 * Supplies JandanService through NetworkModule.provideJandanApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class JandanServiceFactory implements Factory<JandanService> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public JandanServiceFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Only enforced when assertions are enabled; otherwise a null here is stored and fails at
    // get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public JandanService get() {
    // The builder is fetched first, then passed on; a null JandanService from the module ends in a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideJandanApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JandanService> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new JandanServiceFactory(module, okHttpBuilderProvider);
  }
}

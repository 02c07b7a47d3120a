/*
 * Produces a RelatedPostApi per get() by feeding the module's provideRelatedPostApi a builder
 * fetched from the provider, and never returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pet.api.RelatedPostApi;

/**
 * Supplies RelatedPostApi through NetworkModule.provideRelatedPostApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class RelatedPostApiFactory implements Factory<RelatedPostApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public RelatedPostApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // These asserts run only when assertions are enabled; otherwise a null module or provider is
    // stored and fails at get().
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public RelatedPostApi get() {
    // Throws NullPointerException with the message below when the module gives back null.
    return Preconditions.checkNotNull(
        module.provideRelatedPostApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RelatedPostApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new RelatedPostApiFactory(module, okHttpBuilderProvider);
  }
}

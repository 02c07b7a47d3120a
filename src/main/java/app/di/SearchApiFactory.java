/*
 * Adapts NetworkModule's SearchApi method to the Factory interface. The constructor stores the
 * module and a Provider of OkHttpClient.Builder. Each get() asks that Provider for a builder,
 * passes it to the module method and returns the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.search.api.SearchApi;

/**
 * Supplies SearchApi through NetworkModule.provideSearchApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class SearchApiFactory implements Factory<SearchApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public SearchApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // only fails later, inside get().
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public SearchApi get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a caller never receives null.
    return Preconditions.checkNotNull(
        module.provideSearchApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new SearchApiFactory(module, okHttpBuilderProvider);
  }
}

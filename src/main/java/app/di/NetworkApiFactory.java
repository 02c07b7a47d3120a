/*
 * Lets DaggerAppComponent's uploadApiProvider call NetworkModule.provideUploadApi on demand,
 * pairing the module with the shared OkHttpClient.Builder provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pet.api.UploadApi;

/**
 * Supplies UploadApi through NetworkModule.provideUploadApi. Nothing is cached, so every get()
 * builds a new instance from a new OkHttpClient.Builder.
 */
public final class NetworkApiFactory implements Factory<UploadApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public NetworkApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // The asserts act only with assertions enabled, so in a normal run a null argument is stored
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public UploadApi get() {
    // The builder lookup happens on each call; a null from provideUploadApi becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideUploadApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new NetworkApiFactory(module, okHttpBuilderProvider);
  }
}

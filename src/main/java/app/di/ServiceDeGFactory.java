package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import model.SystemMessageModel;

/**
 * Supplies SystemMessageModel through NetworkModule.provideResultModel. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class ServiceDeGFactory implements Factory<SystemMessageModel> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public ServiceDeGFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Effective only when the JVM runs with assertions enabled; otherwise a null argument passes
    // silently here and fails later, in get().
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public SystemMessageModel get() {
    // A null from provideResultModel raises a NullPointerException with this text, so get() never
    // returns null.
    return Preconditions.checkNotNull(
        module.provideResultModel(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemMessageModel> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new ServiceDeGFactory(module, okHttpBuilderProvider);
  }
}

/*
 * Supplies TrainingApi by calling NetworkModule.provideIfengApi with a new lookup of the
 * OkHttpClient.Builder provider on each get(); no result is kept, and DaggerAppComponent stores
 * this factory as trainingApiProvider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import api.TrainingApi;

public final class UserApiFactory implements Factory<TrainingApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public UserApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public TrainingApi get() {
    // A null from the module method throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideIfengApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrainingApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new UserApiFactory(module, okHttpBuilderProvider);
  }
}

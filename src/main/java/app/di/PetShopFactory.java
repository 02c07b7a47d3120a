/*
 * Produces TimeListApi for DaggerAppComponent's timeListApiProvider by calling
 * NetworkModule.provideShopService with a builder from the shared provider on every get(); nothing
 * is cached.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnotix.pet.mine.petshop.TimeListApi;

public final class PetShopFactory implements Factory<TimeListApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PetShopFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public TimeListApi get() {
    // A null from provideShopService becomes a NullPointerException here rather than being handed
    // to the caller.
    return Preconditions.checkNotNull(
        module.provideShopService(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeListApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PetShopFactory(module, okHttpBuilderProvider);
  }
}

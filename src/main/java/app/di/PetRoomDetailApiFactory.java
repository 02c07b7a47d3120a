/*
 * Produces a PetRoomDetailApi on every get() by feeding the module's providePetRoomDetailApi a
 * builder taken from the provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.pet.api.PetRoomDetailApi;

/**
 * Supplies PetRoomDetailApi through NetworkModule.providePetRoomDetailApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class PetRoomDetailApiFactory implements Factory<PetRoomDetailApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PetRoomDetailApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is kept and the first
    // get() throws NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PetRoomDetailApi get() {
    // Order is provider first, then module; a null result from the module raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePetRoomDetailApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<PetRoomDetailApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PetRoomDetailApiFactory(module, okHttpBuilderProvider);
  }
}

/*
 * Produces a PetRoomPlanApi per get(), drawing a builder from the provider and handing it to the
 * module's providePetRoomPlanApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.pet.api.PetRoomPlanApi;

/**
 * Supplies PetRoomPlanApi through NetworkModule.providePetRoomPlanApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class PetRoomPlanApiFactory implements Factory<PetRoomPlanApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PetRoomPlanApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // With assertions off these lines have no effect, so a null module or provider only shows up
    // as a NullPointerException at get().
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PetRoomPlanApi get() {
    // Turns a null PetRoomPlanApi from the module into a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.providePetRoomPlanApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<PetRoomPlanApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PetRoomPlanApiFactory(module, okHttpBuilderProvider);
  }
}

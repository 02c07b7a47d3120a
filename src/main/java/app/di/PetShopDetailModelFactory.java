/*
 * Builds a PetShopDetailModel on each get() by handing the module's providePetShopDetailModel a
 * builder drawn from the provider, and rejects null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnotix.pet.appointment.mvp.PetShopDetailModel;

/**
 * Supplies PetShopDetailModel through NetworkModule.providePetShopDetailModel. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class PetShopDetailModelFactory implements Factory<PetShopDetailModel> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PetShopDetailModelFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Assertions run only when enabled; otherwise a null argument is stored and the first get()
    // fails with a NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PetShopDetailModel get() {
    // A null model from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePetShopDetailModel(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor.
   */
  public static Factory<PetShopDetailModel> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PetShopDetailModelFactory(module, okHttpBuilderProvider);
  }
}

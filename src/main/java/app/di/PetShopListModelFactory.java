/*
 * Builds a PetShopListModel on each get() from the module's providePetShopListModel, given a
 * builder fetched from the provider, and rejects null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnotix.pet.appointment.mvp.PetShopListModel;

/**
 * Supplies PetShopListModel through NetworkModule.providePetShopListModel. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class PetShopListModelFactory implements Factory<PetShopListModel> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PetShopListModelFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Only enforced with assertions enabled; a null module or provider otherwise waits until get()
    // to fail with a NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PetShopListModel get() {
    // A null model from the module is reported as NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePetShopListModel(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<PetShopListModel> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PetShopListModelFactory(module, okHttpBuilderProvider);
  }
}

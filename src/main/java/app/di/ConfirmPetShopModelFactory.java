/*
 * Turns each get() into one call of the module's provideConfirmPetShopModel, fed with a builder
 * drawn from the injected provider, and refuses a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnotix.pet.appointment.mvp.ConfirmPetShopModel;

/**
 * Supplies ConfirmPetShopModel through NetworkModule.provideConfirmPetShopModel. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class ConfirmPetShopModelFactory implements Factory<ConfirmPetShopModel> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public ConfirmPetShopModelFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null module or provider is
    // kept and fails with a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public ConfirmPetShopModel get() {
    // Throws NullPointerException carrying the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideConfirmPetShopModel(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmPetShopModel> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new ConfirmPetShopModelFactory(module, okHttpBuilderProvider);
  }
}

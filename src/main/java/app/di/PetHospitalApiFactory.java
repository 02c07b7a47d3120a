/*
 * Produces a PetHospitalApi for each get(), asking the provider for a builder and giving it to the
 * module's providePetHospitalApi.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnotix.pet.appointment.PetHospitalApi;

/**
 * Supplies PetHospitalApi through NetworkModule.providePetHospitalApi. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class PetHospitalApiFactory implements Factory<PetHospitalApi> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public PetHospitalApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // These checks only run with assertions enabled; without them a null module or provider is
    // stored and fails at get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PetHospitalApi get() {
    // Guarantees a non-null PetHospitalApi by throwing NullPointerException with the message below
    // on null.
    return Preconditions.checkNotNull(
        module.providePetHospitalApi(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PetHospitalApi> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new PetHospitalApiFactory(module, okHttpBuilderProvider);
  }
}

/*
 * Wires NetworkModule's provideHospitalDetailApi into Dagger's Factory interface, so the graph can
 * ask for HospitalDetailApi through get().
 */
package app.di;

import com.valnotix.pet.appointment.HospitalDetailApi;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for HospitalDetailApi. Nothing is cached: repeated get() calls invoke
 * provideHospitalDetailApi again, each time with a builder freshly requested from
 * builderProvider.
 */
public final class ProvidedServiceFactory11 implements dagger.internal.Factory<HospitalDetailApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory11(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // With assertions disabled these checks are skipped, so null arguments are accepted here and
    // only surface as errors when get() dereferences them.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public HospitalDetailApi get() {
    // The builder is requested before provideHospitalDetailApi runs; a null result throws
    // NullPointerException carrying the message below.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideHospitalDetailApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<HospitalDetailApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory11(module, builderProvider);
  }
}

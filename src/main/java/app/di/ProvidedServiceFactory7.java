/*
 * Bridges NetworkModule.provideDoctorListApi into a Dagger Factory of DoctorListApi, building from
 * an OkHttp builder and failing fast on null.
 */
package app.di;

import com.valnotix.pet.health.DoctorListApi;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for DoctorListApi. No caching: repeated get() calls invoke provideDoctorListApi
 * repeatedly, each with a builder taken from builderProvider.
 */
public final class ProvidedServiceFactory7 implements dagger.internal.Factory<DoctorListApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory7(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // When the JVM runs without assertions these lines do nothing, so null arguments are only
    // noticed once get() uses them.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public DoctorListApi get() {
    // A null from provideDoctorListApi becomes a NullPointerException carrying this message rather
    // than reaching the injection site.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideDoctorListApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DoctorListApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory7(module, builderProvider);
  }
}

/*
 * Connects NetworkModule.provideDoctorDetailApi to Dagger, producing DoctorDetailApi from an
 * OkHttp builder and refusing a null result.
 */
package app.di;

import com.valnotix.pet.health.DoctorDetailApi;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for DoctorDetailApi. Every get() requests a builder and calls
 * provideDoctorDetailApi anew; the result is never stored in this class.
 */
public final class ProvidedServiceFactory6 implements dagger.internal.Factory<DoctorDetailApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory6(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // These checks are enforced only when assertions are enabled, so a normal run may accept null
    // here and throw later from get().
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public DoctorDetailApi get() {
    // builderProvider.get() is evaluated first, then the module method; a null return throws
    // NullPointerException with the message below.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideDoctorDetailApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<DoctorDetailApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory6(module, builderProvider);
  }
}

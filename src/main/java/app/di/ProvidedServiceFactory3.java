/*
 * Turns an OkHttp builder into an AlreadyBindApi through NetworkModule, and insists that the
 * module method hand back a non-null value.
 */
package app.di;

import app.pet.api.AlreadyBindApi;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for AlreadyBindApi. Nothing is cached: each get() fetches a builder from
 * builderProvider and invokes provideAlreadyBindApi again.
 */
public final class ProvidedServiceFactory3 implements dagger.internal.Factory<AlreadyBindApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory3(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    // These asserts only fire when assertions are enabled at runtime; in a normal run a null
    // module or builderProvider passes through and breaks on the first get().
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public AlreadyBindApi get() {
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideAlreadyBindApi(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor that returns the factory typed as the Dagger interface.
   */
  public static dagger.internal.Factory<AlreadyBindApi> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory3(module, builderProvider);
  }
}

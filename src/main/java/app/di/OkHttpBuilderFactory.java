/*
 * Hands out the module's OkHttpClient.Builder on each get(); its type matches the provider the
 * other factories in this package take.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies OkHttpClient.Builder through NetworkModule.provideOkHttpClientBuilder. Unscoped, so
 * every get() builds a new builder.
 */
public final class OkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public OkHttpBuilderFactory(NetworkModule module) {
    // Enforced only with assertions on; a null module otherwise fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // A null builder from the module ends in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(NetworkModule module) {
    return new OkHttpBuilderFactory(module);
  }
}

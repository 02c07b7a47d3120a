package app.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for model.FansModel. The asserts take effect only with assertions enabled, so
 * null arguments may otherwise surface in get().
 */
public final class ProvidedServiceFactory9 implements dagger.internal.Factory<model.FansModel> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory9(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public model.FansModel get() {
    // If provideListModel returns null, NullPointerException is thrown with this message.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideListModel(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<model.FansModel> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory9(module, builderProvider);
  }
}

package app.di;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for model.ContactModel. No instance is cached here: every get() asks builderProvider
 * for a builder and calls the module method again.
 */
public final class ProvidedServiceFactory1 implements dagger.internal.Factory<model.ContactModel> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public ProvidedServiceFactory1(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public model.ContactModel get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, because the binding is not @Nullable.
    return
        dagger.internal.Preconditions.checkNotNull(
            module.provideRecordModel(builderProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<model.ContactModel> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new ProvidedServiceFactory1(module, builderProvider);
  }
}

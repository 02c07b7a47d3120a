package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import model.PrivateChatModel;

/**
 * Supplies PrivateChatModel through NetworkModule.provideStatusModel. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class ServiceDeFFactory implements Factory<PrivateChatModel> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public ServiceDeFFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // These checks run only with assertions enabled; otherwise a null slips through and fails when
    // get() is first called.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public PrivateChatModel get() {
    // Throws a NullPointerException with the message below when the module returns null, rather
    // than handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideStatusModel(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivateChatModel> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new ServiceDeFFactory(module, okHttpBuilderProvider);
  }
}

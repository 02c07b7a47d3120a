package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import model.CommunityMessageModel;

/**
 * Supplies CommunityMessageModel through NetworkModule.provideDetailModel. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class ServiceDeDFactory implements Factory<CommunityMessageModel> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public ServiceDeDFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Checked only when assertions are on; with them off, a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public CommunityMessageModel get() {
    // If provideDetailModel returns null, this throws a NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideDetailModel(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunityMessageModel> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new ServiceDeDFactory(module, okHttpBuilderProvider);
  }
}

/*
 * Backs serviceDeHProvider in DaggerAppComponent: NetworkModule.provideItemModel builds the
 * MessageNoticeModel, and each call gets one builder from the shared OkHttpClient.Builder
 * provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import model.MessageNoticeModel;

/**
 * Supplies MessageNoticeModel through NetworkModule.provideItemModel. Nothing is cached, so every
 * get() builds a new instance from a new OkHttpClient.Builder.
 */
public final class ReportApiFactory implements Factory<MessageNoticeModel> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public ReportApiFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // These asserts guard the arguments only when assertions are enabled; without them, nulls pass
    // through and fail on first use.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public MessageNoticeModel get() {
    // Rejects a null model with a NullPointerException, so injected fields never receive null from
    // this binding.
    return Preconditions.checkNotNull(
        module.provideItemModel(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageNoticeModel> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new ReportApiFactory(module, okHttpBuilderProvider);
  }
}

/*
 * Builds a MyMarketAppointListModel on every get() by asking the provider for a builder and
 * passing it to the module's provideMyMarketAppointListModel.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.valnotix.pet.appointment.mvp.MyMarketAppointListModel;

/**
 * Supplies MyMarketAppointListModel through NetworkModule.provideMyMarketAppointListModel. Nothing is cached, so every get() builds a
 * new instance from a new OkHttpClient.Builder.
 */
public final class MyMarketAppointListModelFactory implements Factory<MyMarketAppointListModel> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  public MyMarketAppointListModelFactory(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    // Assertions are off unless the runtime enables them, so a null argument usually slips through
    // here and breaks at get() with a NullPointerException.
    assert module != null;
    this.module = module;
    assert okHttpBuilderProvider != null;
    this.okHttpBuilderProvider = okHttpBuilderProvider;
  }

  @Override
  public MyMarketAppointListModel get() {
    // A null model from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMyMarketAppointListModel(okHttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<MyMarketAppointListModel> create(
      NetworkModule module,
      Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
    return new MyMarketAppointListModelFactory(module, okHttpBuilderProvider);
  }
}

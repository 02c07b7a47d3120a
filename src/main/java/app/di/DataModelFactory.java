/*
 * Bridges Dagger to NetworkModule.provideDataModel. provideChecked first obtains an
 * OkHttpClient.Builder from builderProvider and then lets the module build the CommunityModel;
 * Preconditions.checkNotNull fails with the message below if the module returns null.
 */
package app.di;

import model.CommunityModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get() produces a new CommunityModel wrapper over a freshly created PetApiService. Nothing is
 * kept between calls.
 */
public final class DataModelFactory implements Factory {
    private final NetworkModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public DataModelFactory(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        return provideChecked();
    }

    /**
     * The provider is asked for a builder here on every call rather than once in the constructor.
     * A builder provider that rereads state, as the module's builder method does with the stored
     * login, therefore takes effect on each get().
     */
    public CommunityModel provideChecked() {
        return Preconditions.checkNotNull(
                module.provideDataModel(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommunityModel> create(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new DataModelFactory(module, builderProvider);
    }
}

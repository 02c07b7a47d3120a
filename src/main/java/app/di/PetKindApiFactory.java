/*
 * Exposes NetworkModule.providePetKindApi as a Dagger Factory. Every get() fetches a new
 * OkHttpClient.Builder, asks the module for a PetKindApi and rejects null, so repeated calls
 * repeat the Retrofit construction.
 */
package app.di;

import pet.api.PetKindApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PetKindApiFactory implements Factory {
    private final NetworkModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public PetKindApiFactory(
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
     * Preconditions.checkNotNull returns its argument unchanged when it is non-null and otherwise
     * throws NullPointerException with the given message.
     */
    public PetKindApi provideChecked() {
        return Preconditions.checkNotNull(
                module.providePetKindApi(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PetKindApi> create(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new PetKindApiFactory(module, builderProvider);
    }
}

/*
 * Adapts NetworkModule.provideBlacklistApi to a Dagger Factory. Each get() pulls a new
 * OkHttpClient.Builder from builderProvider, hands it to the module and refuses a null result, and
 * nothing is cached between calls.
 */
package app.di;

import pet.api.BlacklistApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BlacklistApiFactory implements Factory {
    private final NetworkModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public BlacklistApiFactory(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null module
        // surfaces later as a NullPointerException in provideChecked.
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    @Override
    public Object get() {
        return provideChecked();
    }

    public BlacklistApi provideChecked() {
        return Preconditions.checkNotNull(
                module.provideBlacklistApi(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlacklistApi> create(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new BlacklistApiFactory(module, builderProvider);
    }
}

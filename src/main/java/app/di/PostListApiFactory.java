/*
 * Adapts NetworkModule.providePostListApi to Dagger's Factory. provideChecked requests a builder
 * from builderProvider, passes it to the module and returns the PostListApi only if it is
 * non-null, with no caching between calls.
 */
package app.di;

import community.api.PostListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PostListApiFactory implements Factory {
    private final NetworkModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public PostListApiFactory(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    /**
     * Returns Object because the class implements the raw Factory type; typed access is through
     * provideChecked or the Factory<PostListApi> from create.
     */
    @Override
    public Object get() {
        return provideChecked();
    }

    public PostListApi provideChecked() {
        return Preconditions.checkNotNull(
                module.providePostListApi(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PostListApi> create(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new PostListApiFactory(module, builderProvider);
    }
}

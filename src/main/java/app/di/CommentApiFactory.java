/*
 * Wraps NetworkModule.provideCommentApi as a Dagger Factory. It builds a CommentApi on every get()
 * from a builder fetched anew from builderProvider, and turns a null from the module into a
 * NullPointerException.
 */
package app.di;

import comment.api.CommentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommentApiFactory implements Factory {
    private final NetworkModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public CommentApiFactory(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        assert module != null;
        this.module = module;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    /**
     * The class implements the raw Factory, so get() returns Object; create exposes the same
     * factory typed as Factory<CommentApi>.
     */
    @Override
    public Object get() {
        return provideChecked();
    }

    public CommentApi provideChecked() {
        return Preconditions.checkNotNull(
                module.provideCommentApi(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommentApi> create(
            NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new CommentApiFactory(module, builderProvider);
    }
}

/*
 * Builds the comment presenter for dependency injection: get pulls a comment API from the
 * provider, constructs a new presenter with it, then runs the members injector on that presenter.
 * The static create method stores both collaborators.
 */
package app.comment.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import comment.api.CommentApi;

public final class CommentPresenterImpl_Factory implements Factory<CommentPresenterImpl> {

    @Override
    public CommentPresenterImpl get() {
        return newInstance();
    }

    private final MembersInjector<CommentPresenterImpl> membersInjector;
    private final Provider<CommentApi> commentApiProvider;

    public CommentPresenterImpl_Factory(
            MembersInjector<CommentPresenterImpl> membersInjector,
            Provider<CommentApi> commentApiProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored and fails when get is first called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert commentApiProvider != null;
        this.commentApiProvider = commentApiProvider;
    }

    public CommentPresenterImpl newInstance() {
        // Each call makes a new presenter; whether the API instance is shared depends on the
        // provider.
        return MembersInjectors.injectMembers(membersInjector, new CommentPresenterImpl(commentApiProvider.get()));
    }

    public static Factory<CommentPresenterImpl> create(MembersInjector<CommentPresenterImpl> membersInjector,
                                                        Provider<CommentApi> commentApiProvider) {
        return new CommentPresenterImpl_Factory(membersInjector, commentApiProvider);
    }
}

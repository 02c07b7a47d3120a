/*
 * Builds a CommentPresenter for Dagger: each get() constructs a new presenter with a CommentApi
 * from apiProvider, then runs membersInjector on it.
 */
package comment.presenter;

import comment.api.CommentApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenterFactory implements Factory<CommentPresenter> {
  private final MembersInjector<CommentPresenter> membersInjector;

  private final Provider<CommentApi> apiProvider;

  public CommentPresenterFactory(
      MembersInjector<CommentPresenter> membersInjector, Provider<CommentApi> apiProvider) {
    // These checks are skipped unless assertions are enabled; null arguments otherwise surface in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CommentPresenter get() {
    // Constructor injection happens first and member injection follows on the finished object, so
    // injected members are not yet set inside the constructor.
    return MembersInjectors.injectMembers(membersInjector, new CommentPresenter(apiProvider.get()));
  }

  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> membersInjector, Provider<CommentApi> apiProvider) {
    return new CommentPresenterFactory(membersInjector, apiProvider);
  }
}

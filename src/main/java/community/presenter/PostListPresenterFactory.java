/*
 * Supplies PostListPresenter instances to Dagger: get() pulls a PostListApi from the provider,
 * constructs the presenter and applies the members injector before returning it.
 */
package community.presenter;

import community.api.PostListApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostListPresenterFactory implements Factory<PostListPresenter> {
  private final MembersInjector<PostListPresenter> membersInjector;

  private final Provider<PostListApi> provider;

  public PostListPresenterFactory(
      MembersInjector<PostListPresenter> membersInjector, Provider<PostListApi> provider) {
    // Checked only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PostListPresenter get() {
    // No caching here: each call builds a new presenter, and the PostListApi it gets is whatever
    // the provider returns.
    return MembersInjectors.injectMembers(
        membersInjector, new PostListPresenter(provider.get()));
  }

  public static Factory<PostListPresenter> create(
      MembersInjector<PostListPresenter> membersInjector, Provider<PostListApi> provider) {
    return new PostListPresenterFactory(membersInjector, provider);
  }
}

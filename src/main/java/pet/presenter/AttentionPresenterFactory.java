/*
 * Builds AttentionPresenter instances for Dagger. Each get call asks the provider for a
 * RelatedPostApi, constructs the presenter with it, and applies the members injector before
 * returning it.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import pet.api.RelatedPostApi;

import javax.inject.Provider;

public final class AttentionPresenterFactory implements Factory {
  private final MembersInjector<AttentionPresenter> membersInjector;

  private final Provider<RelatedPostApi> modelProvider;

  @Override
  public Object get (){  return createPresenter();}



  public AttentionPresenterFactory(
      MembersInjector<AttentionPresenter> membersInjector, Provider<RelatedPostApi> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored and fail later in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public AttentionPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new AttentionPresenter(modelProvider.get ()));
  }

  public static Factory<AttentionPresenter> create(
      MembersInjector<AttentionPresenter> membersInjector, Provider<RelatedPostApi> modelProvider) {
    return new AttentionPresenterFactory(membersInjector, modelProvider);
  }
}

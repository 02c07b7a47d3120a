/*
 * Builds CommunityMessagePresenterImpl instances for Dagger. Each get() pulls a new
 * CommunityMessageModel from the provider, constructs the presenter with it, and applies member
 * injection to that presenter before returning it.
 */
package presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import model.CommunityMessageModel;

import javax.inject.Provider;

public final class CommunityMessagePresenterFactory
    implements Factory<CommunityMessagePresenterImpl> {
  private final MembersInjector<CommunityMessagePresenterImpl> membersInjector;

  private final Provider<CommunityMessageModel> sProvider;

  public CommunityMessagePresenterFactory(
      MembersInjector<CommunityMessagePresenterImpl> membersInjector, Provider<CommunityMessageModel> sProvider) {
    // These checks only run with assertions enabled; without them a null injector or provider is
    // accepted here and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sProvider != null;
    this.sProvider = sProvider;
  }

  @Override
  public CommunityMessagePresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new CommunityMessagePresenterImpl(sProvider.get()));
  }

  public static Factory<CommunityMessagePresenterImpl> create(
      MembersInjector<CommunityMessagePresenterImpl> membersInjector, Provider<CommunityMessageModel> sProvider) {
    return new CommunityMessagePresenterFactory(membersInjector, sProvider);
  }
}

/*
 * Builds CommunityPresenterImpl instances for Dagger: get() takes a new CommunityModel from the
 * provider, constructs the presenter with it, then runs member injection on that presenter and
 * returns it.
 */
package presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import model.CommunityModel;

import javax.inject.Provider;

public final class CommunityPresenterFactory implements Factory<CommunityPresenterImpl> {
  private final MembersInjector<CommunityPresenterImpl> membersInjector;

  private final Provider<CommunityModel> sProvider;

  public CommunityPresenterFactory(
      MembersInjector<CommunityPresenterImpl> membersInjector, Provider<CommunityModel> sProvider) {
    // Only checked when assertions are enabled; otherwise null is stored and fails on the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sProvider != null;
    this.sProvider = sProvider;
  }

  @Override
  public CommunityPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new CommunityPresenterImpl(sProvider.get()));
  }

  public static Factory<CommunityPresenterImpl> create(
      MembersInjector<CommunityPresenterImpl> membersInjector, Provider<CommunityModel> sProvider) {
    return new CommunityPresenterFactory(membersInjector, sProvider);
  }
}

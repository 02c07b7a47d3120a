/*
 * Builds FansPresenterImpl instances for Dagger: get() takes a new FansModel from the provider,
 * constructs the presenter with it, applies member injection and returns it.
 */
package presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import model.FansModel;

import javax.inject.Provider;

public final class FansPresenterFactory implements Factory<FansPresenterImpl> {
  private final MembersInjector<FansPresenterImpl> membersInjector;

  private final Provider<FansModel> sProvider;

  public FansPresenterFactory(
      MembersInjector<FansPresenterImpl> membersInjector, Provider<FansModel> sProvider) {
    // Enforced only with assertions enabled; otherwise a null argument is kept and fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sProvider != null;
    this.sProvider = sProvider;
  }

  @Override
  public FansPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new FansPresenterImpl(sProvider.get()));
  }

  public static Factory<FansPresenterImpl> create(
      MembersInjector<FansPresenterImpl> membersInjector, Provider<FansModel> sProvider) {
    return new FansPresenterFactory(membersInjector, sProvider);
  }
}

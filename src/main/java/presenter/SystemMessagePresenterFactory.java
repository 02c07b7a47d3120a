/*
 * Builds SystemMessagePresenterImpl instances for Dagger. Each get() pulls a new
 * SystemMessageModel from the provider, constructs the presenter with it, then runs member
 * injection on that presenter and returns it.
 */
package presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import model.SystemMessageModel;

import javax.inject.Provider;

public final class SystemMessagePresenterFactory
    implements Factory<SystemMessagePresenterImpl> {
  private final MembersInjector<SystemMessagePresenterImpl> membersInjector;

  private final Provider<SystemMessageModel> sProvider;

  public SystemMessagePresenterFactory(
      MembersInjector<SystemMessagePresenterImpl> membersInjector, Provider<SystemMessageModel> sProvider) {
    // The asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sProvider != null;
    this.sProvider = sProvider;
  }

  @Override
  public SystemMessagePresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new SystemMessagePresenterImpl(sProvider.get()));
  }

  public static Factory<SystemMessagePresenterImpl> create(
      MembersInjector<SystemMessagePresenterImpl> membersInjector, Provider<SystemMessageModel> sProvider) {
    return new SystemMessagePresenterFactory(membersInjector, sProvider);
  }
}

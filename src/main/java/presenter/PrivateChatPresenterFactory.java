/*
 * Builds PrivateChatPresenterImpl instances for Dagger. Each get() takes a PrivateChatModel from
 * the provider, passes it to the constructor, and applies member injection to the new presenter
 * before returning it.
 */
package presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import model.PrivateChatModel;

import javax.inject.Provider;

public final class PrivateChatPresenterFactory
    implements Factory<PrivateChatPresenterImpl> {
  private final MembersInjector<PrivateChatPresenterImpl> membersInjector;

  private final Provider<PrivateChatModel> sProvider;

  public PrivateChatPresenterFactory(
      MembersInjector<PrivateChatPresenterImpl> membersInjector, Provider<PrivateChatModel> sProvider) {
    // Checked only with assertions enabled; otherwise a null injector or provider surfaces on the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sProvider != null;
    this.sProvider = sProvider;
  }

  @Override
  public PrivateChatPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new PrivateChatPresenterImpl(sProvider.get()));
  }

  public static Factory<PrivateChatPresenterImpl> create(
      MembersInjector<PrivateChatPresenterImpl> membersInjector, Provider<PrivateChatModel> sProvider) {
    return new PrivateChatPresenterFactory(membersInjector, sProvider);
  }
}

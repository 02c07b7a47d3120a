/*
 * Builds ChatListPresenterImpl instances for Dagger: each get() takes a fresh ChatListModel from
 * the provider, passes it to the constructor, then runs member injection on the new presenter
 * before returning it.
 */
package presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import model.ChatListModel;

import javax.inject.Provider;

public final class ChatListPresenterFactory implements Factory<ChatListPresenterImpl> {
  private final MembersInjector<ChatListPresenterImpl> membersInjector;

  private final Provider<ChatListModel> sProvider;

  public ChatListPresenterFactory(
      MembersInjector<ChatListPresenterImpl> membersInjector, Provider<ChatListModel> sProvider) {
    // The asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and only surfaces when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sProvider != null;
    this.sProvider = sProvider;
  }

  @Override
  public ChatListPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new ChatListPresenterImpl(sProvider.get()));
  }

  public static Factory<ChatListPresenterImpl> create(
      MembersInjector<ChatListPresenterImpl> membersInjector, Provider<ChatListModel> sProvider) {
    return new ChatListPresenterFactory(membersInjector, sProvider);
  }
}

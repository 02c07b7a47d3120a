/*
 * Builds MessageNoticePresenterImpl instances for Dagger. Each get() draws a MessageNoticeModel
 * from the provider, constructs the presenter with it, then runs member injection on that
 * presenter before returning it.
 */
package presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import model.MessageNoticeModel;

import javax.inject.Provider;

public final class MessageNoticePresenterFactory
    implements Factory<MessageNoticePresenterImpl> {
  private final MembersInjector<MessageNoticePresenterImpl> membersInjector;

  private final Provider<MessageNoticeModel> sProvider;

  public MessageNoticePresenterFactory(
      MembersInjector<MessageNoticePresenterImpl> membersInjector, Provider<MessageNoticeModel> sProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null is stored and fails
    // later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sProvider != null;
    this.sProvider = sProvider;
  }

  @Override
  public MessageNoticePresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new MessageNoticePresenterImpl(sProvider.get()));
  }

  public static Factory<MessageNoticePresenterImpl> create(
      MembersInjector<MessageNoticePresenterImpl> membersInjector, Provider<MessageNoticeModel> sProvider) {
    return new MessageNoticePresenterFactory(membersInjector, sProvider);
  }
}

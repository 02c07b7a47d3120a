/*
 * Builds ContactPresenterImpl instances for Dagger: each get() takes a ContactModel from the
 * provider, passes it to the constructor, and runs member injection on the new presenter before
 * returning it.
 */
package presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import model.ContactModel;

import javax.inject.Provider;

public final class ContactPresenterFactory implements Factory<ContactPresenterImpl> {
  private final MembersInjector<ContactPresenterImpl> membersInjector;

  private final Provider<ContactModel> sProvider;

  public ContactPresenterFactory(
      MembersInjector<ContactPresenterImpl> membersInjector, Provider<ContactModel> sProvider) {
    // The asserts only guard the arguments when assertions are enabled; otherwise a null shows up
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sProvider != null;
    this.sProvider = sProvider;
  }

  @Override
  public ContactPresenterImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new ContactPresenterImpl(sProvider.get()));
  }

  public static Factory<ContactPresenterImpl> create(
      MembersInjector<ContactPresenterImpl> membersInjector, Provider<ContactModel> sProvider) {
    return new ContactPresenterFactory(membersInjector, sProvider);
  }
}

/*
 * Gives a ContactActivity its ContactPresenterImpl. The Provider is stored once at construction,
 * and each injectMembers call passes it with the activity to
 * BaseActivityMembersInjector.injectProvider, which performs the assignment.
 */
package com.valnotix.pet.message;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import presenter.ContactPresenterImpl;

import javax.inject.Provider;

public final class ContactActivityMembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<ContactPresenterImpl> presenterProvider;

  public ContactActivityMembersInjector(Provider<ContactPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactActivity> create(Provider<ContactPresenterImpl> presenterProvider) {
    return new ContactActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // A null target fails with a NullPointerException before the shared base injector is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }
  }
}

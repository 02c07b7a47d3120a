/*
 * Connects a PersonalPageActivity to a Provider<AttentionPresenter> through
 * BaseActivityMembersInjector.injectProvider. The provider is kept in a final field that is set
 * once, by the constructor or by create.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.AttentionPresenter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PersonalPageActivityMembersInjector implements MembersInjector<PersonalPageActivity> {
  private final Provider<AttentionPresenter> presenterProvider;

  public PersonalPageActivityMembersInjector(Provider<AttentionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalPageActivity> create(
      Provider<AttentionPresenter> presenterProvider) {
    return new PersonalPageActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalPageActivity instance) {
    // A null activity is rejected with NullPointerException before delegation, so injectProvider
    // never receives null as its instance argument.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

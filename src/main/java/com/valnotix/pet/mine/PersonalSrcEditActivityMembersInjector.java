/*
 * Injects PersonalSrcEditActivity with a Provider<UploadPicPresenter> and leaves the actual work
 * to BaseActivityMembersInjector.injectProvider. PetAddActivityMembersInjector uses the same
 * provider type, so both activities take their upload presenters from providers of one type.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.UploadPicPresenter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PersonalSrcEditActivityMembersInjector implements MembersInjector<PersonalSrcEditActivity> {
  private final Provider<UploadPicPresenter> presenterProvider;

  public PersonalSrcEditActivityMembersInjector(Provider<UploadPicPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalSrcEditActivity> create(
      Provider<UploadPicPresenter> presenterProvider) {
    return new PersonalSrcEditActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalSrcEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegation happens only after the null check above, and this method touches no other member
    // of the activity.
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

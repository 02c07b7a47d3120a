/*
 * Injects PetAddActivity the same way as its sibling injectors. The constructor or create stores a
 * Provider<UploadPicPresenter>, and injectMembers forwards it with the activity to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.UploadPicPresenter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PetAddActivityMembersInjector implements MembersInjector<PetAddActivity> {
  private final Provider<UploadPicPresenter> presenterProvider;

  /**
   * Keep this constructor and create in step, because create simply calls it and adds no checks of
   * its own.
   */
  public PetAddActivityMembersInjector(Provider<UploadPicPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetAddActivity> create(
      Provider<UploadPicPresenter> presenterProvider) {
    return new PetAddActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

/*
 * Dagger members injector for AddPostActivity: create wraps a provider of UploadPicPresenter, and
 * injectMembers hands that provider to BaseActivityMembersInjector.injectProvider, so the
 * activity's presenter is filled in through the shared base-activity path.
 */
package com.valnotix.pet.community.post;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.UploadPicPresenter;

import javax.inject.Provider;

public final class AddPostActivity_MembersInjector implements MembersInjector<AddPostActivity> {
  private final Provider<UploadPicPresenter> presenterProvider;

  public AddPostActivity_MembersInjector(Provider<UploadPicPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPostActivity> create(
      Provider<UploadPicPresenter> presenterProvider) {
    return new AddPostActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddPostActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

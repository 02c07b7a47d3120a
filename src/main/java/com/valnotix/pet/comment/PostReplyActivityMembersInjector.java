/*
 * Dagger members injector for PostReplyActivity: it keeps the UploadPicPresenter provider it was
 * created with and hands each non-null activity to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.comment;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.UploadPicPresenter;

import javax.inject.Provider;

public final class PostReplyActivityMembersInjector implements MembersInjector<PostReplyActivity> {
  private final Provider<UploadPicPresenter> presenterProvider;

  public PostReplyActivityMembersInjector(Provider<UploadPicPresenter> presenterProvider) {
    // The check runs only when assertions are enabled.
    assert presenterProvider!= null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostReplyActivity> create(Provider<UploadPicPresenter> presenterProvider) {
    return new PostReplyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PostReplyActivity instance) {
    // A null activity is rejected before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

/*
 * Gives a CommentActivity its presenter through Dagger's MembersInjector contract. create wraps a
 * CommentPresenter provider in a new injector. injectMembers then passes the activity and that
 * provider to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.comment;

import comment.presenter.CommentPresenter;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector
    implements MembersInjector<CommentActivity> {
  private final Provider<CommentPresenter> presenterProvider;

  public CommentActivity_MembersInjector(Provider<CommentPresenter> presenterProvider) {
    // The assert runs only when JVM assertions are enabled, so otherwise a null provider is stored
    // without a check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<CommentPresenter> presenterProvider) {
    return new CommentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(
        instance, presenterProvider);
  }
}

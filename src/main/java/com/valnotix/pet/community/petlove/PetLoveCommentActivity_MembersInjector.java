/*
 * Gives Dagger a MembersInjector for PetLoveCommentActivity that holds a Provider of
 * CommentPresenterImpl. injectMembers throws NullPointerException for a null activity and
 * otherwise passes the activity and the provider to BaseActivityMembersInjector.injectProvider.
 * create builds the injector, and injectActivity only calls injectMembers.
 */
package com.valnotix.pet.community.petlove;

import dagger.MembersInjector;

import app.comment.presenter.CommentPresenterImpl;
import com.valnotix.pet.base.BaseActivityMembersInjector;

import javax.inject.Provider;

public final class PetLoveCommentActivity_MembersInjector implements MembersInjector<PetLoveCommentActivity> {
  private final Provider<CommentPresenterImpl> provider;

  public PetLoveCommentActivity_MembersInjector(Provider<CommentPresenterImpl> provider) {  
    // This assert is checked only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PetLoveCommentActivity> create(Provider<CommentPresenterImpl> provider) {  
      return new PetLoveCommentActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PetLoveCommentActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, provider);
  }

  public void injectActivity(PetLoveCommentActivity instance) {  
    injectMembers(instance);
  }
  
}

/*
 * Supplies a MessageCommentActivity with a CommunityMessagePresenterImpl. The Provider is held
 * from construction on, and each injectMembers call forwards it with the activity to
 * BaseActivityMembersInjector.injectProvider, which assigns the presenter.
 */
package com.valnotix.pet.message;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import presenter.CommunityMessagePresenterImpl;

import javax.inject.Provider;

public final class MessageCommentActivityMembersInjector implements MembersInjector<MessageCommentActivity> {
  private final Provider<CommunityMessagePresenterImpl> presenterProvider;

  public MessageCommentActivityMembersInjector(
      Provider<CommunityMessagePresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that only wraps the constructor, so both paths store the same kind of provider.
   */
  public static MembersInjector<MessageCommentActivity> create(
      Provider<CommunityMessagePresenterImpl> presenterProvider) {
    return new MessageCommentActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MessageCommentActivity instance) {
    // A null activity throws a NullPointerException instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }
  }
}

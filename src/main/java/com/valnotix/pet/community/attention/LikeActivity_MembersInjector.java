/*
 * Gives LikeActivity its FavorUserPresenter. The provider stored at construction is passed with
 * the activity to BaseActivityMembersInjector.injectProvider on each injectMembers call, after a
 * null activity has been rejected.
 */
package com.valnotix.pet.community.attention;

import community.presenter.FavorUserPresenter;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeActivity_MembersInjector implements MembersInjector<LikeActivity> {
  private final Provider<FavorUserPresenter> presenterProvider;

  public LikeActivity_MembersInjector(Provider<FavorUserPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<LikeActivity> create(Provider<FavorUserPresenter> presenterProvider) {
    return new LikeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LikeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

/*
 * Dagger members injector for MyScoreActivity: it keeps a MyScorePresenter provider and, in
 * injectMembers, gives the activity and that provider to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import pet.presenter.MyScorePresenter;

public final class MyScoreActivityMembersInjector implements MembersInjector<MyScoreActivity> {
  private final Provider<MyScorePresenter> presenterProvider;

  public MyScoreActivityMembersInjector(Provider<MyScorePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory returning the injector as the MembersInjector interface; it does the same as
   * calling the constructor.
   */
  public static MembersInjector<MyScoreActivity> create(
      Provider<MyScorePresenter> presenterProvider) {
    return new MyScoreActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyScoreActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

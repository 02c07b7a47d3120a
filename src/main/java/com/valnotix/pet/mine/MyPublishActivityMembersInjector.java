/*
 * Dagger members injector for MyPublishActivity; it holds an AttentionPresenter provider, given to
 * the constructor or create, and injectMembers passes the activity and provider to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import pet.presenter.AttentionPresenter;

public final class MyPublishActivityMembersInjector implements MembersInjector<MyPublishActivity> {
  private final Provider<AttentionPresenter> presenterProvider;

  public MyPublishActivityMembersInjector(Provider<AttentionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyPublishActivity> create(
      Provider<AttentionPresenter> presenterProvider) {
    return new MyPublishActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyPublishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection is delegated to the shared base injector, so this class adds only the null check
    // and the presenter type.
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

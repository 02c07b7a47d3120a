/*
 * Supplies an AttentionFragment with its PostListPresenter. The injector keeps a provider and, on
 * each injectMembers call, passes it with the fragment to
 * BaseFragmentMembersInjector.injectProvider, so the base injector decides how the presenter is
 * set.
 */
package com.valnotix.pet.community.attention;

import com.valnotix.pet.base.BaseFragmentMembersInjector;

import community.presenter.PostListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionFragment_MembersInjector implements MembersInjector<AttentionFragment> {
  private final Provider<PostListPresenter> presenterProvider;

  public AttentionFragment_MembersInjector(Provider<PostListPresenter> presenterProvider) {
    // Java asserts run only when assertions are enabled, so this check may not execute at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttentionFragment> create(Provider<PostListPresenter> presenterProvider) {
    return new AttentionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttentionFragment instance) {
    // A null fragment is rejected before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectProvider(instance, presenterProvider);
  }
}

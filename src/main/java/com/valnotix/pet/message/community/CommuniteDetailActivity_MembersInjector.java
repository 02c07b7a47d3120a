/*
 * Hands the community presenter provider to a CommuniteDetailActivity by delegating to
 * BaseActivityMembersInjector.injectProvider, using the provider it was built with.
 */
package com.valnotix.pet.message.community;

import dagger.MembersInjector;

import presenter.CommunityPresenterImpl;

import javax.inject.Provider;

import com.valnotix.pet.base.BaseActivityMembersInjector;

public final class CommuniteDetailActivity_MembersInjector
    implements MembersInjector<CommuniteDetailActivity> {
  private final Provider<CommunityPresenterImpl> provider;

  public CommuniteDetailActivity_MembersInjector(Provider<CommunityPresenterImpl> provider) {
    // The assert runs only when assertions are enabled, so a null provider can get past
    // construction.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CommuniteDetailActivity> create(
      Provider<CommunityPresenterImpl> provider) {
    return new CommuniteDetailActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CommuniteDetailActivity instance) {
    // A null target is rejected before delegation, so the base injector never sees null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, provider);
  }
}

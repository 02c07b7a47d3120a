/*
 * Injects PetCategoryActivity by passing it, together with a stored
 * Provider<PetKindPresenterImpl>, to BaseActivityMembersInjector.injectProvider. Each injector
 * instance holds exactly one provider and can inject any number of activities with it.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.PetKindPresenterImpl;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PetCategoryActivityMembersInjector implements MembersInjector<PetCategoryActivity> {
  private final Provider<PetKindPresenterImpl> presenterProvider;

  public PetCategoryActivityMembersInjector(Provider<PetKindPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PetCategoryActivity> create(
      Provider<PetKindPresenterImpl> presenterProvider) {
    return new PetCategoryActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PetCategoryActivity instance) {
    // Fails fast with NullPointerException on a null activity rather than passing null to the
    // shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

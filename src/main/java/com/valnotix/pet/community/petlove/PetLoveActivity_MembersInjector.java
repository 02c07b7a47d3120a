/*
 * Gives Dagger a MembersInjector for PetLoveActivity that holds a Provider of
 * PetKindPresenterImpl. injectMembers rejects a null activity with a NullPointerException and
 * otherwise passes the activity and the provider to BaseActivityMembersInjector.injectProvider.
 * create is a static factory, and injectActivity only calls injectMembers.
 */
package com.valnotix.pet.community.petlove;

import dagger.MembersInjector;

import com.valnotix.pet.base.BaseActivityMembersInjector;
import pet.presenter.PetKindPresenterImpl;

import javax.inject.Provider;

public final class PetLoveActivity_MembersInjector implements MembersInjector<PetLoveActivity> {
  private final Provider<PetKindPresenterImpl> provider;

  public PetLoveActivity_MembersInjector(Provider<PetKindPresenterImpl> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PetLoveActivity> create(Provider<PetKindPresenterImpl> provider) {  
      return new PetLoveActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PetLoveActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, provider);
  }

  public void injectActivity(PetLoveActivity instance) {  
    injectMembers(instance);
  }
  
}

/*
 * Supplies AddPetLoveActivity's injected members for Dagger. The static create wraps a Provider of
 * UploadPicPresenter, and injectMembers passes the activity together with that provider to
 * BaseActivityMembersInjector.injectProvider. injectActivity only calls injectMembers.
 */
package com.valnotix.pet.community.petlove;

import dagger.MembersInjector;

import com.valnotix.pet.base.BaseActivityMembersInjector;
import pet.presenter.UploadPicPresenter;

import javax.inject.Provider;

public final class AddPetLoveActivity_MembersInjector implements MembersInjector<AddPetLoveActivity> {
  private final Provider<UploadPicPresenter> provider;

  public AddPetLoveActivity_MembersInjector(Provider<UploadPicPresenter> provider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // without a check.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AddPetLoveActivity> create(Provider<UploadPicPresenter> provider) {  
      return new AddPetLoveActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(AddPetLoveActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, provider);
  }

  public void injectActivity(AddPetLoveActivity instance) {  
    injectMembers(instance);
  }
  
}

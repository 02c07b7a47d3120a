/*
 * Gives each RoomDevActivity the single stored PetRoomPresenter provider by passing both to
 * BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import app.presenter.PetRoomPresenter;

import javax.inject.Provider;

public final class RoomDevActivityInjector implements MembersInjector<RoomDevActivity> {
  private final Provider<PetRoomPresenter> provider;

  public RoomDevActivityInjector(Provider<PetRoomPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RoomDevActivity> create(Provider<PetRoomPresenter> provider) {
    return new RoomDevActivityInjector(provider);
  }

  @Override
  public void injectMembers(RoomDevActivity instance) {
    // A null target is rejected with a NullPointerException before anything is delegated, so the
    // base injector never receives null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, provider);
  }
}

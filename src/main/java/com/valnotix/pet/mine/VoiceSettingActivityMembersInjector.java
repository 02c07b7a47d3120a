/*
 * Hands a VoiceSettingActivity its Provider<VoicePresenter> by calling
 * BaseActivityMembersInjector.injectProvider. The provider comes from the constructor or the
 * static create factory and stays fixed for the injector's lifetime.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.VoicePresenter;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class VoiceSettingActivityMembersInjector implements MembersInjector<VoiceSettingActivity> {
  private final Provider<VoicePresenter> presenterProvider;

  public VoiceSettingActivityMembersInjector(Provider<VoicePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VoiceSettingActivity> create(
      Provider<VoicePresenter> presenterProvider) {
    // Returns the interface type, so callers depend only on MembersInjector<VoiceSettingActivity>
    // and not on this final class.
    return new VoiceSettingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VoiceSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

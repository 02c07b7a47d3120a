/*
 * Injects a Sleep_Record_fragment with a SleepTimePresenter provider through the fragment variant,
 * BaseFragmentMembersInjector.injectProvider, instead of the activity one used by its sibling
 * injectors.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import app.presenter.SleepTimePresenter;

import javax.inject.Provider;

public final class SleepRecordFragmentInjector implements MembersInjector<Sleep_Record_fragment> {
  private final Provider<SleepTimePresenter> provider;

  /**
   * With assertions disabled, a null provider passes this check and is stored as is.
   */
  public SleepRecordFragmentInjector(Provider<SleepTimePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<Sleep_Record_fragment> create(Provider<SleepTimePresenter> provider) {
    return new SleepRecordFragmentInjector(provider);
  }

  @Override
  public void injectMembers(Sleep_Record_fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectProvider(instance, provider);
  }
}

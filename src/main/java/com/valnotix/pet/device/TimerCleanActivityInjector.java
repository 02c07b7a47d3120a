/*
 * Hands each TimerCleanActivity the stored CleanPlanPresenter provider through
 * BaseActivityMembersInjector.injectProvider. The same provider object is reused for every
 * instance it injects.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import app.presenter.CleanPlanPresenter;

import javax.inject.Provider;

public final class TimerCleanActivityInjector implements MembersInjector<TimerCleanActivity> {
  private final Provider<CleanPlanPresenter> provider;

  public TimerCleanActivityInjector(Provider<CleanPlanPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TimerCleanActivity> create(Provider<CleanPlanPresenter> provider) {
    return new TimerCleanActivityInjector(provider);
  }

  @Override
  public void injectMembers(TimerCleanActivity instance) {
    // Null targets fail fast with a NullPointerException instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, provider);
  }
}

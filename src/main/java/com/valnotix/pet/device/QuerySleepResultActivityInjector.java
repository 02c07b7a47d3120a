/*
 * Supplies a QuerySleepResultActivity with a SleepTimePresenter provider. The constructor, or
 * create, stores one Provider, and each injectMembers call passes the activity and that same
 * provider to BaseActivityMembersInjector.injectProvider.
 */
package com.valnotix.pet.device;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import app.presenter.SleepTimePresenter;

import javax.inject.Provider;

public final class QuerySleepResultActivityInjector implements MembersInjector<QuerySleepResultActivity> {
  private final Provider<SleepTimePresenter> provider;

  public QuerySleepResultActivityInjector(Provider<SleepTimePresenter> provider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<QuerySleepResultActivity> create(Provider<SleepTimePresenter> provider) {
    return new QuerySleepResultActivityInjector(provider);
  }

  @Override
  public void injectMembers(QuerySleepResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, provider);
  }
}

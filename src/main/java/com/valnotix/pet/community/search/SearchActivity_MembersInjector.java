/*
 * Dagger members injector for SearchActivity. It keeps a presenter provider and, when injection
 * runs, passes the activity together with that provider to
 * BaseActivityMembersInjector.injectProvider. It is reached through create or the constructor, and
 * a null provider is caught by the assertion only when assertions are enabled.
 */
package com.valnotix.pet.community.search;

import app.search.presenter.SearchPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.valnotix.pet.base.BaseActivityMembersInjector;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {

  private final Provider<SearchPresenterImpl> presenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenterImpl> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(SearchActivity instance) {
    // A null activity fails at once with a clear message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }

}

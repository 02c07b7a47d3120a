/*
 * Injects a BlockAccountsListActivity by handing the activity and a provider of
 * BlacklistPresenterImpl to BaseActivityMembersInjector.injectProvider. The provider is fixed at
 * construction, either directly or through create, and is reused for each injectMembers call.
 */
package com.valnotix.pet.mine;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import pet.presenter.BlacklistPresenterImpl;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BlockAccountsListActivityMembersInjector implements MembersInjector<BlockAccountsListActivity> {
  private final Provider<BlacklistPresenterImpl> presenterProvider;

  public BlockAccountsListActivityMembersInjector(
      Provider<BlacklistPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlockAccountsListActivity> create(
      Provider<BlacklistPresenterImpl> presenterProvider) {
    return new BlockAccountsListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlockAccountsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a presenter taken from it, so this class never calls
    // get.
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }
}

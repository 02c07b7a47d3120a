/*
 * Fragment version of the activity injector: injectMembers casts the object to BaseFragment and
 * sets its presenter from the Provider, throwing NullPointerException for a null fragment. The
 * static injectProvider makes the same assignment without that check.
 */
package com.valnotix.pet.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T extends BaseContract.Presenter> implements MembersInjector {
  private final Provider<T> provider;
  @Override
  public void injectMembers(Object instance) {
    injectFragment((BaseFragment<T>) instance);

  }

  public BaseFragmentMembersInjector(Provider<T> provider) {
    assert provider != null;
    this.provider=provider;
  }

  public static <T extends BaseContract.Presenter> MembersInjector<BaseFragment<T>> create(Provider<T> provider) {
    return new BaseFragmentMembersInjector<>(provider);
  }
  public void injectFragment(BaseFragment<T> fragment){

    if (fragment == null) {

      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Whatever get() returns is stored as-is, so whether fragments share one presenter or each get
    // a new one depends on the provider's scope.
    fragment.presenter=provider.get();
  }
  public static <T extends BaseContract.Presenter> void injectProvider(BaseFragment<T> fragment,Provider<T> provider) {
    fragment.presenter= provider.get();
  }

}

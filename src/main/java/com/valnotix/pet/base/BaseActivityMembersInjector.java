/*
 * Dagger MembersInjector that sets a BaseActivity's presenter field from its Provider each time
 * injection runs, and throws NullPointerException for a null activity. create builds one injector
 * from a provider. The static injectProvider makes the same assignment without an injector and
 * without that null check.
 */
package com.valnotix.pet.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 为了对activity中的presenter对象注入
 *
 * @param <T>
 */
public final class BaseActivityMembersInjector<T extends BaseContract.Presenter> implements MembersInjector {
  private final Provider<T> provider;
  @Override
  public void injectMembers(Object instance) {
    // The unchecked cast throws ClassCastException if the object is not a BaseActivity.
    injectActivity((BaseActivity<T>) instance);

  }

  public BaseActivityMembersInjector(Provider<T> provider) {
    assert provider != null;
    this.provider=provider;
  }

  public static <T extends BaseContract.Presenter> MembersInjector<BaseActivity<T>> create(Provider<T> provider) {
    return new BaseActivityMembersInjector<>(provider);
  }
  public void injectActivity(BaseActivity<T> activity){

    if (activity == null) {

      throw new NullPointerException("Cannot inject members into a null reference");
    }

    activity.presenter=provider.get();
  }
  public static <T extends BaseContract.Presenter> void injectProvider(BaseActivity<T> activity,Provider<T> provider) {
    activity.presenter= provider.get();
  }

}

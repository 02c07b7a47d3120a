/*
 * Supplies a MainTaskActivity with its TaskListPresenter by handing the activity and the presenter
 * provider to BaseActivityMembersInjector. create and the constructor only store the provider.
 */
package com.valnotix.pet.mine.task;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainTaskActivityInjector implements MembersInjector<MainTaskActivity> {
  private final Provider<TaskListPresenter> presenterProvider;

  public MainTaskActivityInjector(Provider<TaskListPresenter> presenterProvider) {
      // The assert only checks when Java assertions are enabled; otherwise a null provider is
      // stored.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainTaskActivity> create(Provider<TaskListPresenter> presenterProvider) {
      return new MainTaskActivityInjector(presenterProvider);
      }

  @Override
  public void injectMembers(MainTaskActivity instance) {
      injectFields(instance);
      }

  public void injectFields(MainTaskActivity instance) {
      // A null activity fails at once with a NullPointerException rather than inside the base
      // injector.
      if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
      }
      BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
      }

  }

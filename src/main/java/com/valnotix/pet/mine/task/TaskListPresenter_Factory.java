/*
 * Builds TaskListPresenter instances for Dagger. Each get call creates a new presenter with a
 * TaskService taken from the provider, then runs the members injector on it before returning it.
 */
package com.valnotix.pet.mine.task;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  private final MembersInjector<TaskListPresenter> membersInjector;

  private final Provider<TaskService> taskServiceProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<TaskService> taskServiceProvider) {
    // These asserts only check with assertions enabled; otherwise null dependencies fail later, at
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskServiceProvider != null;
    this.taskServiceProvider = taskServiceProvider;
  }

  @Override
  public TaskListPresenter get() {
    return newInstance();
  }

  /**
   * Constructor injection happens first, then MembersInjectors.injectMembers runs the presenter's
   * member injection on that instance.
   */
  public TaskListPresenter newInstance() {
    return MembersInjectors.injectMembers(
    membersInjector, new TaskListPresenter(taskServiceProvider.get()));
  }

  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> membersInjector,
      Provider<TaskService> taskServiceProvider) {
    return new TaskListPresenter_Factory(membersInjector, taskServiceProvider);
  }
}

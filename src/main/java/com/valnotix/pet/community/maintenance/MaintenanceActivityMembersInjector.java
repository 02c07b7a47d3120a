/*
 * Supplies a MaintenanceActivity with its presenter provider: injectMembers forwards to
 * injectActivity, which rejects a null activity and then hands the stored provider to
 * BaseActivityMembersInjector.injectProvider. The provider is captured once, through the
 * constructor or create, so every activity injected by one instance receives the same provider.
 */
package com.valnotix.pet.community.maintenance;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaintenanceActivityMembersInjector implements MembersInjector<MaintenanceActivity> {
  private final Provider<MaintenancePresenter> presenterProvider;

  @Override
public void injectMembers(MaintenanceActivity instance) {
    injectActivity(instance);
  }

  public MaintenanceActivityMembersInjector(Provider<MaintenancePresenter> presenterProvider) {  
    // This check is an assert, so it runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MaintenanceActivity> create(Provider<MaintenancePresenter> presenterProvider) {  
      return new MaintenanceActivityMembersInjector(presenterProvider);
  }

  public void injectActivity(MaintenanceActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
  }

}

/*
 * Builds DepartmentPresenterImpl objects for dependency injection: get takes a DepartmentApi from
 * the provider, constructs a new presenter around it and runs member injection before returning
 * it, so no presenter is reused between get calls.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pet.api.DepartmentApi;

public final class DepartmentPresenterFactory implements Factory<DepartmentPresenterImpl> {
  private final MembersInjector<DepartmentPresenterImpl> membersInjector;

  private final Provider<DepartmentApi> provider;

  public DepartmentPresenterFactory(
      MembersInjector<DepartmentPresenterImpl> membersInjector, Provider<DepartmentApi> provider) {
    // These checks only fire when the JVM runs with assertions enabled; otherwise a null argument
    // is kept and fails later.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DepartmentPresenterImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DepartmentPresenterImpl(provider.get()));
  }

  public static Factory<DepartmentPresenterImpl> create(
      MembersInjector<DepartmentPresenterImpl> membersInjector, Provider<DepartmentApi> provider) {
    return new DepartmentPresenterFactory(membersInjector, provider);
  }
}

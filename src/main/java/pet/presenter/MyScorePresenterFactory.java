/*
 * Dagger factory for MyScorePresenter. Every get builds a new presenter from the PointApi that the
 * provider returns and runs member injection on it before returning.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import pet.api.PointApi;

import javax.inject.Provider;

public final class MyScorePresenterFactory implements Factory {
  private final MembersInjector<MyScorePresenter> membersInjector;

  private final Provider<PointApi> modelProvider;

  @Override
  public Object get (){  return createPresenter();}



  public MyScorePresenterFactory(
      MembersInjector<MyScorePresenter> membersInjector, Provider<PointApi> modelProvider) {
    // These checks are enforced only with assertions enabled; without them, a null provider shows
    // up as a NullPointerException on the first createPresenter call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public MyScorePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new MyScorePresenter(modelProvider.get ()));
  }

  public static Factory<MyScorePresenter> create(
      MembersInjector<MyScorePresenter> membersInjector, Provider<PointApi> modelProvider) {
    return new MyScorePresenterFactory(membersInjector, modelProvider);
  }
}

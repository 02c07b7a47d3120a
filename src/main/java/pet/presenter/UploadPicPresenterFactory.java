/*
 * Supplies UploadPicPresenter to Dagger through the raw Factory get method, which delegates to
 * createPresenter. Each request therefore yields a new presenter built from the provider's output
 * and then member-injected.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import pet.api.UploadApi;

import javax.inject.Provider;

public final class UploadPicPresenterFactory implements Factory {
  private final MembersInjector<UploadPicPresenter> membersInjector;

  private final Provider<UploadApi> modelProvider;

  @Override
  public Object get (){  return createPresenter();}



  public UploadPicPresenterFactory(
      MembersInjector<UploadPicPresenter> membersInjector, Provider<UploadApi> modelProvider) {
    // The null checks hold only when assertions are on; the static create method builds the
    // factory through this same constructor.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public UploadPicPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new UploadPicPresenter(modelProvider.get ()));
  }

  public static Factory<UploadPicPresenter> create(
      MembersInjector<UploadPicPresenter> membersInjector, Provider<UploadApi> modelProvider) {
    return new UploadPicPresenterFactory(membersInjector, modelProvider);
  }
}

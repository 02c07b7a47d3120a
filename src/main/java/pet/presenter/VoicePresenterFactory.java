/*
 * Creates VoicePresenter objects on demand. get calls createPresenter, which passes the
 * SoundSetApi from the provider into the constructor and then runs the members injector.
 */
package pet.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import pet.api.SoundSetApi;

import javax.inject.Provider;

public final class VoicePresenterFactory implements Factory {
  private final MembersInjector<VoicePresenter> membersInjector;

  private final Provider<SoundSetApi> modelProvider;

  @Override
  public Object get (){  return createPresenter();}



  public VoicePresenterFactory(
      MembersInjector<VoicePresenter> membersInjector, Provider<SoundSetApi> modelProvider) {
    // These assertion checks are active only when assertions are enabled; the static create helper
    // returns a factory built by this constructor.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public VoicePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new VoicePresenter(modelProvider.get ()));
  }

  public static Factory<VoicePresenter> create(
      MembersInjector<VoicePresenter> membersInjector, Provider<SoundSetApi> modelProvider) {
    return new VoicePresenterFactory(membersInjector, modelProvider);
  }
}

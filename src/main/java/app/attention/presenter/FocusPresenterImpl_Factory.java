/*
 * Builds the presenter for dependency injection: get pulls an API from the provider, constructs a
 * new presenter with it, then runs the members injector on that presenter. The static create
 * method is the entry point that stores both collaborators.
 */
package app.attention.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.attention.api.FocusApi;

public final class FocusPresenterImpl_Factory implements Factory<FocusPresenterImpl> {

    @Override
    public FocusPresenterImpl get() {
        return newInstance();
    }

    private final MembersInjector<FocusPresenterImpl> membersInjector;
    private final Provider<FocusApi> focusApiProvider;

    public FocusPresenterImpl_Factory(
            MembersInjector<FocusPresenterImpl> membersInjector,
            Provider<FocusApi> focusApiProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored and fails only when get is first called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert focusApiProvider != null;
        this.focusApiProvider = focusApiProvider;
    }

    public FocusPresenterImpl newInstance() {
        // Each call makes a new presenter; whether the API instance is shared depends on the
        // provider.
        return MembersInjectors.injectMembers(membersInjector, new FocusPresenterImpl(focusApiProvider.get()));
    }

    public static Factory<FocusPresenterImpl> create(MembersInjector<FocusPresenterImpl> membersInjector,
                                                      Provider<FocusApi> focusApiProvider) {
        return new FocusPresenterImpl_Factory(membersInjector, focusApiProvider);
    }
}

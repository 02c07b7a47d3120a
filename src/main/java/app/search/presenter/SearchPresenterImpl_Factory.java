/*
 * Builds the search presenter for dependency injection: get pulls a search API from the provider,
 * constructs a new presenter with it, then runs the members injector on that presenter. The static
 * create method stores both collaborators.
 */
package app.search.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.search.api.SearchApi;

public final class SearchPresenterImpl_Factory implements Factory<SearchPresenterImpl> {

    @Override
    public SearchPresenterImpl get() {
        return newInstance();
    }

    private final MembersInjector<SearchPresenterImpl> membersInjector;
    private final Provider<SearchApi> searchApiProvider;

    public SearchPresenterImpl_Factory(
            MembersInjector<SearchPresenterImpl> membersInjector,
            Provider<SearchApi> searchApiProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored and fails when get is first called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert searchApiProvider != null;
        this.searchApiProvider = searchApiProvider;
    }

    public SearchPresenterImpl newInstance() {
        // Each call makes a new presenter; whether the API is shared depends on the provider.
        return MembersInjectors.injectMembers(membersInjector, new SearchPresenterImpl(searchApiProvider.get()));
    }

    public static Factory<SearchPresenterImpl> create(MembersInjector<SearchPresenterImpl> membersInjector,
                                                       Provider<SearchApi> searchApiProvider) {
        return new SearchPresenterImpl_Factory(membersInjector, searchApiProvider);
    }
}

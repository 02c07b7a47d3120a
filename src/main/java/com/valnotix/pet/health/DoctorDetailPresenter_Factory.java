/*
 * Builds DoctorDetailPresenter instances for the DI graph. get takes a DoctorDetailApi from its
 * provider, constructs a new presenter with it, and runs the members injector on that presenter
 * before returning it. Each get call yields a new presenter.
 */
package com.valnotix.pet.health;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoctorDetailPresenter_Factory implements Factory<DoctorDetailPresenter> {

    private final MembersInjector<DoctorDetailPresenter> membersInjector;
    private final Provider<DoctorDetailApi> apiProvider;

    public DoctorDetailPresenter_Factory(
            MembersInjector<DoctorDetailPresenter> membersInjector,
            Provider<DoctorDetailApi> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public DoctorDetailPresenter get() {
        // Constructor injection happens first and member injection second, so injected fields are
        // set only after the constructor has finished.
        return (MembersInjectors.injectMembers(
                membersInjector, new DoctorDetailPresenter(apiProvider.get())));
    }

    /**
     * Static entry point that wraps the constructor, taking the same two non-null arguments.
     */
    public static Factory<DoctorDetailPresenter> create(
            MembersInjector<DoctorDetailPresenter> membersInjector,
            Provider<DoctorDetailApi> apiProvider) {
        return new DoctorDetailPresenter_Factory(membersInjector, apiProvider);
    }

}

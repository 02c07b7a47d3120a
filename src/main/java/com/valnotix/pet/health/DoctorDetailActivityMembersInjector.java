/*
 * Injects a DoctorDetailPresenter provider into a DoctorDetailActivity. The constructor or create
 * stores the provider, and injectMembers passes it to BaseActivityMembersInjector.injectProvider
 * for each activity it is given.
 */
package com.valnotix.pet.health;

import com.valnotix.pet.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorDetailActivityMembersInjector implements MembersInjector<DoctorDetailActivity> {

    private final Provider<DoctorDetailPresenter> presenterProvider;

    public DoctorDetailActivityMembersInjector(
            Provider<DoctorDetailPresenter> presenterProvider) {
        // Java assertions run only when enabled, so with them off a null provider is stored as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DoctorDetailActivity> create(Provider<DoctorDetailPresenter> presenterProvider) {
        return new DoctorDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DoctorDetailActivity instance) {
        // Rejects a null activity before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectProvider(instance, presenterProvider);
    }

}

/*
 * Wraps a PetApiService so presenters can fetch the pet appointment list for given parameters as
 * an Observable of PetAppointBean. Instances come from the public constructor or the shared static
 * instance.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.health.HealListParam;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @describe：请求宠物预约列表
 */
public class PetAppointListModel {
    public static final String ENDPOINT = "api/appointmentList";
    public static  PetAppointListModel instance;
    /**
     * Source retention drops this annotation at compile time, so reflection cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiScope {
    }
    private PetApiService client;

    public PetAppointListModel(PetApiService client) {
        this.client = client;
    }

    public static PetAppointListModel getInstance(PetApiService client) {
        // Built on the first call only; later calls return that instance and ignore their client
        // argument.
        if (instance == null) {
            instance = new PetAppointListModel(client);
        }
        return instance;
    }

    public Observable<PetAppointBean> fetchAppointmentList(HealListParam params) {
        return client.getAppointments("https://app.example/pet/api/appointmentList/", params);
    }
}

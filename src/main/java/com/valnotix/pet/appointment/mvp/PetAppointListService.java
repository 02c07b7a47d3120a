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
public class PetAppointListService {
    public static final String ENDPOINT = "api/appointmentList";
    public static  PetAppointListService instance;
    /**
     * Source retention drops this annotation at compile time, so it cannot be read by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceScope {
    }
    private PetApiService client;

    public PetAppointListService(PetApiService client) {
        this.client = client;
    }

    public static PetAppointListService getInstance(PetApiService client) {
        // Built on the first call only. Later calls return that instance and ignore the client
        // they pass, so the first caller's client is used for every later request.
        if (instance == null) {
            instance = new PetAppointListService(client);
        }
        return instance;
    }

    public Observable<PetAppointBean> fetchAppointmentList(HealListParam params) {
        return client.getAppointments("https://app.example/pet/api/appointmentList/", params);
    }
}

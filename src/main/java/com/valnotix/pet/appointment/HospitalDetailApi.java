/*
 * Wraps PetApiService for the hospital detail request. getInstance keeps one shared object in a
 * public static field, and getHospitalDetail forwards the caller's HealListParam to the service
 * with a fixed absolute URL, returning the service's Observable as is.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.health.HealListParam;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HospitalDetailApi {
    /**
     * SOURCE retention means the marker is dropped at compile time and cannot be seen through
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HospitalDetailApiMarker {
    }

    public static HospitalDetailApi instance;
    private PetApiService client;
    public static final String PET_SHOP_DETAIL_PATH = "api/hospital/petShopDetail";

    public HospitalDetailApi(PetApiService clientService) {
        this.client = clientService;
    }

    public static HospitalDetailApi getInstance(PetApiService service) {
        // Only the first call's service is used; later calls return that same object and ignore
        // their argument.
        if (instance == null) {
            instance = new HospitalDetailApi(service);
        }
        return instance;
    }

    public Observable<HospitalDetailBean> getHospitalDetail(HealListParam params) {
        return client.getHospitalDetail("https://app.example/pet/api/hospital/petShopDetail/", params);
    }
}

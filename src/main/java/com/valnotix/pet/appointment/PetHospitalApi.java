/*
 * Wraps PetApiService for the pet hospital list. One shared instance lives in a public static
 * field, and getPetHospitalList forwards the HealListParam to the service's getHospitals with a
 * fixed absolute URL.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.health.HealListParam;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PetHospitalApi {
    @Retention(RetentionPolicy.SOURCE)
    public @interface PetHospitalApiMarker {
    }

    public static PetHospitalApi instance;
    private PetApiService client;
    public static final String PET_SHOP_LIST_PATH = "api/hospital/petShopList";

    public PetHospitalApi(PetApiService clientService) {
        this.client = clientService;
    }

    public static PetHospitalApi getInstance(PetApiService service) {
        // Only the first call creates the object; later calls return it and ignore the service
        // they pass.
        if (instance == null) {
            instance = new PetHospitalApi(service);
        }
        return instance;
    }

    public Observable<PetHospitalBean> getPetHospitalList(HealListParam params) {
        return client.getHospitals("https://app.example/pet/api/hospital/petShopList/", params);
    }
}

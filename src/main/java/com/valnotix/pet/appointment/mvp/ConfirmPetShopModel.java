/*
 * Wraps a PetApiService so presenters can fetch a shop's work times as an Observable of
 * WorkTimeBean. Instances come from the public constructor or from the shared static instance.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.mine.petshop.WorkTimeBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConfirmPetShopModel {
    public static final String ENDPOINT = "api/hospital/confirmPetShop";
    public static  ConfirmPetShopModel instance;
    /**
     * Source retention means this annotation is dropped at compile time and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiScope {
    }
    private PetApiService client;

    public ConfirmPetShopModel(PetApiService client) {
        this.client = client;
    }

    public static ConfirmPetShopModel getInstance(PetApiService client) {
        // The shared instance is built on the first call only. Later calls return it and ignore
        // the client they pass.
        if (instance == null) {
            instance = new ConfirmPetShopModel(client);
        }
        return instance;
    }

    public Observable<WorkTimeBean> fetchWorkTime(HealListParam params) {
        return client.getWorkTime("https://app.example/pet/api/hospital/confirmPetShop/",params);
    }
}

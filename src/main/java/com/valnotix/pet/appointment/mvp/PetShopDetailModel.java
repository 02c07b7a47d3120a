/*
 * Wraps a PetApiService so presenters can fetch one shop's details as an Observable of
 * PetShopDetailBean. Instances come from the public constructor or the shared static instance.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.appointment.PetShopDetailBean;
import com.valnotix.pet.health.HealListParam;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @describe：单个商家详情
 */
public class PetShopDetailModel {
    public static final String ENDPOINT = "api/petShopDetail";
    public static  PetShopDetailModel instance;
    /**
     * Source retention drops this annotation at compile time, leaving nothing for reflection to
     * read.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiScope {
    }
    private PetApiService client;

    public PetShopDetailModel(PetApiService client) {
        this.client = client;
    }

    public static PetShopDetailModel getInstance(PetApiService client) {
        // Built on the first call only; later calls return that instance and ignore the client
        // they pass.
        if (instance == null) {
            instance = new PetShopDetailModel(client);
        }
        return instance;
    }

    public Observable<PetShopDetailBean> fetchPetShopDetail(HealListParam params) {
        return client.getPetShopDetail("https://app.example/pet/api/petShopDetail/", params);
    }
}

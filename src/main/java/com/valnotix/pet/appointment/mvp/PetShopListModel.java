/*
 * Wraps a PetApiService so presenters can fetch the pet-shop list for given parameters as an
 * Observable of ServicePetShopList. Instances come from the public constructor or the shared
 * static instance.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.appointment.petservice.ServicePetShopList;
import com.valnotix.pet.health.HealListParam;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @describe：请求商家列表
 */
public class PetShopListModel {
    public static final String ENDPOINT = "api/petShopList";
    public static  PetShopListModel instance;
    /**
     * Source retention drops this annotation at compile time, so reflection cannot see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiScope {
    }
    private PetApiService client;

    public PetShopListModel(PetApiService client) {
        this.client = client;
    }

    public static PetShopListModel getInstance(PetApiService client) {
        // Built on the first call only; later calls return that instance and ignore their client
        // argument.
        if (instance == null) {
            instance = new PetShopListModel(client);
        }
        return instance;
    }

    public Observable<ServicePetShopList> fetchPetShopList(HealListParam params) {
        return client.getPetShops("https://app.example/pet/api/petShopList/",params);
    }
}

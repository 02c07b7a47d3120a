/*
 * Wraps PetApiService to fetch a shop's work-time list as an Observable. It is shared as one
 * static instance.
 */
package com.valnotix.pet.mine.petshop;

import com.valnotix.pet.health.HealListParam;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TimeListApi {

    private PetApiService client;

    public static final String TIME_LIST_PATH = "api/timeList";

    public static TimeListApi instance;

    public TimeListApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Lazy singleton. Only the client passed on the first call is used, and later calls return
     * that same instance whatever client they pass.
     */
    public static TimeListApi getInstance(PetApiService client) {
        if (instance == null) {
            instance = new TimeListApi(client);
        }
        return instance;
    }

    /**
     * SOURCE retention means this annotation is dropped at compile time and is not visible at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Qualifier {
    }

    public Observable<WorkTimeBean> getTimeList(HealListParam param){
        return client.getShopWorkTime("https://api.example/pet/api/timeList/", param);
    }

}

/*
 * Wraps PetApiService to fetch one doctor's details as an Observable of DoctorDetailBean. It is
 * reached through the constructor or through a lazily created shared instance.
 */
package com.valnotix.pet.health;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DoctorDetailApi {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope {
    }

    private PetApiService client;

    public static final String DOCTOR_PATH = "api/getDoctor";


    public DoctorDetailApi(PetApiService client) {
        this.client = client;
    }

    /**
     * This field is public and static, so other code can read or replace the shared instance
     * directly.
     */
    public static DoctorDetailApi instance ;

    public static DoctorDetailApi getInstance(PetApiService client){
        // Only the first call builds the instance, and later calls return it whatever client they
        // pass.
        if (instance==null){
            instance=new DoctorDetailApi(client);
        }
        return instance;
    }


    public Observable<DoctorDetailBean> getDoctor(HealListParam healListParam) {
        // Passes a full URL and the request parameters to the service's getDoctorDetail call.
        return client.getDoctorDetail("https://api.example/pet/api/getDoctor/", healListParam);
    }

}

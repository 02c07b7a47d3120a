/*
 * Wraps PetApiService to fetch the doctor list as an Observable of HealthBean for the given
 * HealListParam. It is reached through the constructor or through a lazily created shared
 * instance.
 */
package com.valnotix.pet.health;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DoctorListApi {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope {
    }

    private PetApiService client;

    public static final String DOCTOR_LIST_PATH = "api/doctorList";


    public DoctorListApi(PetApiService client) {
        this.client = client;
    }

    /**
     * This field is public and static, so other code can read or replace the shared instance
     * directly.
     */
    public static DoctorListApi instance ;

    public static DoctorListApi getInstance(PetApiService client){
        // The first call fixes the client, and later calls get that same instance whatever client
        // they pass.
        if (instance==null){
            instance=new DoctorListApi(client);
        }
        return instance;
    }


    //获取医生列表
    public Observable<HealthBean> getDoctorList(HealListParam healListParam) {
        // Passes a full URL and the parameters to the service's getHealth call.
        return client.getHealth("https://api.example/pet/api/doctorList/", healListParam);
    }

}

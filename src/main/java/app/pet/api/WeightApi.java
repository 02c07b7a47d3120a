/*
 * Passes a PetRoomBean to the wrapped PetApiService's getMonthWeight at a fixed URL and returns an
 * Observable of PetMonthWeightBean. Callers share one stored instance.
 */
package app.pet.api;

import com.valnotix.pet.device.bean.PetMonthWeightBean;
import com.valnotix.pet.device.bean.PetRoomBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WeightApi {

    public static final String path = "api/weight";

    private PetApiService client;

    public static WeightApi instance;

    public WeightApi(PetApiService client) {
        this.client = client;
    }

    /**
     * The client matters only while no instance exists; afterwards the stored one is returned.
     */
    public static WeightApi getInstance(PetApiService client) {
        if (instance == null){
            instance = new WeightApi(client);
        }
        return instance;
    }


    public Observable<PetMonthWeightBean> fetchPetWeight(PetRoomBean bean){
        return client.getMonthWeight("https://app.example/pet/api/weight/", bean);
    }

    /**
     * Kept in source only, not in class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope{
    }
}

/*
 * Submits a PetRoomBean via the wrapped PetApiService's cleanDevice at a fixed URL and returns an
 * Observable of CleanBaseBean, so the input and result types differ.
 */
package app.pet.api;

import com.valnotix.pet.device.bean.CleanBaseBean;
import com.valnotix.pet.device.bean.PetRoomBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PetRoomPlanApi {

    public static final String path = "api/petRoomPlanDetail";

    private PetApiService client;

    public static PetRoomPlanApi instance;

    public PetRoomPlanApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Only the first call's client is kept; the stored instance is reused afterwards.
     */
    public static PetRoomPlanApi getInstance(PetApiService client) {
        if (instance == null){
            instance = new PetRoomPlanApi(client);
        }
        return instance;
    }


    /**
     * The URL embeds the path constant's segment, followed by a trailing slash.
     */
    public Observable<CleanBaseBean> fetchPlanDetail( PetRoomBean bean){
        return client.cleanDevice("https://app.example/pet/api/petRoomPlanDetail/", bean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope{
    }
}

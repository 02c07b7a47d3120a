/*
 * Sends a PetRoomBean through the wrapped PetApiService's updatePetRoom at a fixed URL, and the
 * returned Observable carries a PetRoomBean back. Callers share one stored instance.
 */
package app.pet.api;

import com.valnotix.pet.device.bean.PetRoomBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PetRoomDetailApi {

    public static final String path = "api/petRoomDetail";

    private PetApiService client;

    public static PetRoomDetailApi instance;

    public PetRoomDetailApi(PetApiService client) {
        this.client = client;
    }

    /**
     * The first call stores a new instance; every later call returns that one, whatever client it
     * passes.
     */
    public static PetRoomDetailApi getInstance(PetApiService client) {
        if (instance == null){
            instance = new PetRoomDetailApi(client);
        }
        return instance;
    }


    public Observable<PetRoomBean> fetchPetRoomDetail( PetRoomBean bean){
        return client.updatePetRoom("https://app.example/pet/api/petRoomDetail/", bean);
    }

    /**
     * Retained only in source, so absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope{
    }
}

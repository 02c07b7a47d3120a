/*
 * Forwards a PetSleepBean to the wrapped PetApiService's updatePetSleep at a fixed URL and returns
 * an Observable of PetSleepBean. Callers share one stored instance.
 */
package app.pet.api;

import com.valnotix.pet.device.bean.PetSleepBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PetStateApi {

    public static final String path = "api/petState";

    private PetApiService client;

    public static PetStateApi instance;

    public PetStateApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Lazily sets the static instance; a different client passed on later calls is not used.
     */
    public static PetStateApi getInstance(PetApiService client) {
        if (instance == null){
            instance = new PetStateApi(client);
        }
        return instance;
    }


    public Observable<PetSleepBean> fetchPetState( PetSleepBean bean){
        return client.updatePetSleep("https://app.example/pet/api/petState/", bean);
    }

    /**
     * Has SOURCE retention, so it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope{
    }
}

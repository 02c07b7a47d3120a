/*
 * Hands DevMembersData to the wrapped PetApiService's updateDevMembers with a fixed URL and
 * returns the resulting Observable. Callers share one stored instance.
 */
package app.pet.api;

import com.valnotix.pet.device.bean.DevMembersData;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AlreadyBindApi {

    public static final String path = "api/alreadyBind";

    private PetApiService client;

    public static AlreadyBindApi instance;

    public AlreadyBindApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Builds the instance only on the first call; later calls return it and ignore their client
     * argument.
     */
    public static AlreadyBindApi getInstance(PetApiService client) {
        if (instance == null){
            instance = new AlreadyBindApi(client);
        }
        return instance;
    }


    public Observable<DevMembersData> bindDevMembers(DevMembersData bean){
        return client.updateDevMembers("https://app.example/pet/api/alreadyBind/", bean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope{
    }
}

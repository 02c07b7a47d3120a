/*
 * Gives a PetTypesBean to the wrapped PetApiService's getDevices at a fixed URL and returns an
 * Observable of DevicesBean. One shared instance serves all callers of getInstance.
 */
package app.pet.api;

import com.valnotix.pet.device.bean.DevicesBean;
import com.valnotix.pet.mine.PetTypesBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserDevicesApi {

    public static final String path = "api/userDevices";

    private PetApiService client;

    public static UserDevicesApi instance;

    public UserDevicesApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Created on the first call only; later callers receive that same object regardless of the
     * client they pass.
     */
    public static UserDevicesApi getInstance(PetApiService client) {
        if (instance == null){
            instance = new UserDevicesApi(client);
        }
        return instance;
    }


    public Observable<DevicesBean> fetchUserDevices(PetTypesBean bean){
        return client.getDevices("https://app.example/pet/api/userDevices/", bean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope{
    }
}

/*
 * Passes a PetTypesBean to the wrapped PetApiService's getDeviceInfo at a fixed URL and returns an
 * Observable of DevicesInfoBean. Callers share one instance.
 */
package app.pet.api;

import com.valnotix.pet.device.bean.DevicesInfoBean;
import com.valnotix.pet.mine.PetTypesBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeviceInfoApi {

    public static final String path = "api/deviceInfo";

    private PetApiService client;

    public static DeviceInfoApi instance;

    public DeviceInfoApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Lazily creates the shared instance; once it is set, the client given here has no effect.
     */
    public static DeviceInfoApi getInstance(PetApiService client) {
        if (instance == null){
            instance = new DeviceInfoApi(client);
        }
        return instance;
    }


    public Observable<DevicesInfoBean> fetchDeviceInfo(PetTypesBean bean){
        return client.getDeviceInfo("https://app.example/pet/api/deviceInfo/", bean);
    }

    /**
     * SOURCE retention means this marker is gone after compiling.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scope{
    }
}

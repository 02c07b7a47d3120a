/*
 * Requests the follower list: fetchFans hands the GetFansBean to the shared PetApiService's
 * getFans call, and getInstance lazily keeps one copy in a static field.
 */
package pet.api;

import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.GetFansBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FansApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/listUserRelateFollow";

    public static FansApi instance;

    private PetApiService client;

    public FansApi(PetApiService client) {
        this.client = client;
    }

    /**
     * The first call fixes the client for good; later client arguments are ignored.
     */
    public static FansApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new FansApi(client);
        }
        return instance;
    }

    public Observable<BackFansBean> fetchFans(int page, GetFansBean getFansBean) {
        // The target is the fixed base, then PATH, then a slash, giving api/listUserRelateFollow/
        // after the base.
        return client.getFans("https://api.example/pet/" + PATH + "/", getFansBean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

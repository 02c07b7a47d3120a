/*
 * Requests the followed-user list: fetchFollows posts the FocusBean through the shared
 * PetApiService's postFocus call, and getInstance lazily keeps one copy in a static field.
 */
package pet.api;

import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FollowApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/listUserFollow";

    public static FollowApi instance;

    private PetApiService client;

    public FollowApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Later calls return the first instance whatever client they pass.
     */
    public static FollowApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new FollowApi(client);
        }
        return instance;
    }

    public Observable<FocusBackBean> fetchFollows(int page, FocusBean focusBean) {
        // The endpoint is the fixed base plus api/listUserFollow/, rebuilt on each call.
        return client.postFocus("https://api.example/pet/" + PATH + "/", focusBean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

/*
 * Requests the api/userPoint endpoint: fetchPoints sends a PetTypesBean through the shared
 * PetApiService's getMyScore call, and getInstance lazily keeps one copy in a static field.
 */
package pet.api;

import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.MyScoreBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PointApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/userPoint";

    public static PointApi instance;

    private PetApiService client;

    public PointApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Only the first call's client is kept; later calls return that same instance.
     */
    public static PointApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new PointApi(client);
        }
        return instance;
    }

    public Observable<MyScoreBean> fetchPoints(PetTypesBean bean) {
        return client.getMyScore("https://api.example/pet/" + PATH + "/", bean);
    }

    /**
     * SOURCE retention means this marker is dropped at compile time and cannot be seen at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

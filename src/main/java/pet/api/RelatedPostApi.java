/*
 * Requests the api/listMyRelatePost endpoint: fetchRelatedPosts sends a QueryPersonPageBean
 * through the shared PetApiService's queryPersonPage call and returns a RecommendListBean stream,
 * while getInstance lazily keeps one copy in a static field.
 */
package pet.api;

import com.valnotix.pet.community.attention.bean.RecommendListBean;
import com.valnotix.pet.mine.apibean.QueryPersonPageBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RelatedPostApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/listMyRelatePost";

    public static RelatedPostApi instance;

    private PetApiService client;

    public RelatedPostApi(PetApiService client) {
        this.client = client;
    }

    /**
     * After the first call, the client argument has no effect.
     */
    public static RelatedPostApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new RelatedPostApi(client);
        }
        return instance;
    }

    public Observable<RecommendListBean> fetchRelatedPosts(int page, QueryPersonPageBean bean) {
        // Each call builds the address as base, then PATH, then a slash.
        return client.queryPersonPage("https://api.example/pet/" + PATH + "/", bean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

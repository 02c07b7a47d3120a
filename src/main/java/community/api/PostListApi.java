/*
 * Wraps the injected PetApiService so callers fetch a page of posts as an RxJava Observable of
 * RecommendListBean. getInstance hands out one shared instance built from the first service it
 * receives.
 */
package community.api;

import api.PetApiService;

import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.RecommendListBean;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PostListApi {

    public static final String LIST_POST_PATH = "api/listPost";

    /**
     * With source retention the marker is gone after compilation and cannot be seen by reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostListScope {

    }

    /**
     * Stays null until getInstance runs; once it is set, the apiService passed to later calls is
     * not used.
     */
    public static PostListApi instance;

    private PetApiService client;

    public PostListApi(PetApiService client) {
        super();
        this.client = client;
    }

    public static PostListApi getInstance(PetApiService apiService) {
        if (instance == null) {
            instance = new PostListApi(apiService);
        }
        return instance;
    }

    //帖子接口
    public Observable<RecommendListBean> fetchPosts(int page, AttenGetDataBean bean) {
      return client.getRecommendList("https://service.example/pet/api/listPost/",bean);
    }
}

/*
 * Wraps the injected PetApiService so callers fetch the like list as an RxJava Observable of
 * BackListLike. getInstance keeps one shared instance built from the first service passed in,
 * while the public constructor still allows separate instances.
 */
package community.api;

import api.PetApiService;

import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.BackListLike;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FavorUserApi {

    public static final String FAVOR_USER_PATH = "api/listFavorUser";

    /**
     * With source retention the compiler drops this marker, so reflection cannot find it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FavorUserScope {

    }

    /**
     * Set by the first getInstance call; later calls ignore their argument and return this object.
     */
    public static FavorUserApi instance;
    private PetApiService client;

    public FavorUserApi(PetApiService client) {
        super();
        this.client = client;
    }

    public static FavorUserApi getInstance(PetApiService apiService) {
        if (instance == null) {
            instance = new FavorUserApi(apiService);
        }
        return instance;
    }

    //获取点赞列表数据
    public Observable<BackListLike> fetchFavorUsers(int page, AttenGetDataBean bean){
        return client.getLikeList("https://service.example/pet/api/listFavorUser/",bean);
    }
}

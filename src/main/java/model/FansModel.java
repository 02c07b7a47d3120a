/*
 * Fetches the list of followed users. load posts a GetFansBean through the service to the
 * listUserRelateFollow endpoint and returns the Observable of a BackFansBean as the service gives
 * it.
 */
package model;

import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.GetFansBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 关注的用户列表. Shared instance: getInstance keeps the first service it is given.
 */
public class FansModel {
    public static final String PATH = "api/listUserRelateFollow";
    public static FansModel instance;

    private PetApiService client;

    /**
     * Being public, this allows instances beside the shared one.
     */
    public FansModel(PetApiService client) {
        this.client = client;
    }

    public static FansModel getInstance(PetApiService client) {
        if (instance == null) {
            instance = new FansModel(client);
        }
        return instance;
    }

    /**
     * Unlike the other models, load takes only the bean. The URL is the fixed base URL plus PATH
     * and a trailing slash.
     */
    public Observable<BackFansBean> load(GetFansBean bean) {
        return client.getFollowers("https://api.example/pet/" + PATH + "/", bean);
    }
}

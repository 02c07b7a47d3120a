/*
 * Posts a follow-list request bean to a fixed absolute address, built from a base URL and the path
 * constant, and returns the server's reply as an Observable. A lazily created instance is kept in
 * a public static field.
 */
package app.attention.api;

import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FocusApi {

    private PetApiService service;
    public static final String LIST_USER_FOLLOW_PATH = "api/listUserFollow";

    public static FocusApi instance;


    public FocusApi(PetApiService service) {
        this.service = service;
    }

    /**
     * Only the first call uses its service argument; every later call returns the stored instance
     * and ignores the service it passes.
     */
    public static FocusApi getInstance(PetApiService service) {
        if (instance == null) {
            instance = new FocusApi(service);
        }
        return instance;
    }

    /**
     * cullPage is not sent, so any paging data must travel inside the bean.
     */
    public Observable<FocusBackBean> fetchFollowList(int cullPage, FocusBean bean) {
        return service.postFocus("https://server.example/pet/" + LIST_USER_FOLLOW_PATH + "/", bean);

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FocusQualifier {}
}

/*
 * Posts a search request bean to a fixed absolute address, built from a base URL and the path
 * constant, and returns the result as an Observable. A lazily created instance is kept in a public
 * static field.
 */
package app.search.api;

import com.valnotix.pet.community.search.SearchBean;
import com.valnotix.pet.community.search.SearchResultBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SearchApi {

    private PetApiService service;
    public static final String SEARCH_POST_PATH = "api/searchPost";

    public static SearchApi instance;


    public SearchApi(PetApiService service) {
        this.service = service;
    }

    /**
     * Only the first call uses its service argument; every later call returns the stored instance.
     */
    public static SearchApi getInstance(PetApiService service) {
        if (instance == null) {
            instance = new SearchApi(service);
        }
        return instance;
    }

    public Observable<SearchResultBean> searchPosts( SearchBean bean) {
        return service.searchCommunity("https://server.example/pet/" + SEARCH_POST_PATH + "/", bean);

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchQualifier {

    }
}

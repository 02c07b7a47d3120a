/*
 * Fetches community messages. load posts a GetCommuniteBean through the service to the
 * listPostMessage endpoint and returns the service's Observable of a BackCommuniteBean as it is.
 */
package model;

import com.valnotix.pet.message.community.BackCommuniteBean;
import com.valnotix.pet.message.community.GetCommuniteBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 社区消息. Shared instance: getInstance keeps the first service it is given.
 */
public class CommunityModel {
    public static final String PATH = "api/listPostMessage";
    public static CommunityModel instance;

    private PetApiService client;

    /**
     * Being public, this allows instances outside the shared one, each with its own service.
     */
    public CommunityModel(PetApiService client) {
        this.client = client;
    }

    public static CommunityModel getInstance(PetApiService client) {
        if (instance == null) {
            instance = new CommunityModel(client);
        }
        return instance;
    }

    /**
     * The endpoint is built as the fixed base URL plus PATH and a trailing slash. It is passed
     * with the bean to getCommunityMessages.
     */
    public Observable<BackCommuniteBean> load(int page, GetCommuniteBean bean) {
        return client.getCommunityMessages("https://api.example/pet/" + PATH + "/", bean);
    }
}

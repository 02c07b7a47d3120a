/*
 * Fetches the list of private chat conversations. load posts a GetMessageBean through the service
 * to the listMessage endpoint and returns the service's Observable of a GetPrivateMsgBean as it
 * is.
 */
package model;

import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 私信会话列表. Shared instance: getInstance keeps the first service it is given.
 */
public class PrivateChatModel {
    public static final String PATH = "api/listMessage";
    public static PrivateChatModel instance;

    private PetApiService client;

    /**
     * Being public, this allows instances with other services beside the shared one.
     */
    public PrivateChatModel(PetApiService client) {
        this.client = client;
    }

    public static PrivateChatModel getInstance(PetApiService client) {
        if (instance == null) {
            instance = new PrivateChatModel(client);
        }
        return instance;
    }

    /**
     * The endpoint is the fixed base URL plus PATH and a trailing slash. It is handed with the
     * bean to getPrivateMessages.
     */
    public Observable<GetPrivateMsgBean> load(int page, GetMessageBean bean) {
        return client.getPrivateMessages("https://api.example/pet/" + PATH + "/", bean);
    }
}

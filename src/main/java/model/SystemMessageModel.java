/*
 * Fetches system messages. load posts a PetTypesBean through the service to the listSysMessage
 * endpoint and returns the service's Observable of a MessageSystemBean unchanged.
 */
package model;

import com.valnotix.pet.message.system.MessageSystemBean;
import com.valnotix.pet.mine.PetTypesBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 系统消息. Shared instance: getInstance keeps the first service it is given.
 */
public class SystemMessageModel {
    public static final String PATH = "api/listSysMessage";
    public static SystemMessageModel instance;

    private PetApiService client;

    /**
     * Being public, this lets callers create instances outside the shared one.
     */
    public SystemMessageModel(PetApiService client) {
        this.client = client;
    }

    public static SystemMessageModel getInstance(PetApiService client) {
        if (instance == null) {
            instance = new SystemMessageModel(client);
        }
        return instance;
    }

    /**
     * The URL is the fixed base URL followed by PATH and a trailing slash. It goes with the bean
     * to getSystemMessages.
     */
    public Observable<MessageSystemBean> load(int page, PetTypesBean bean) {
        return client.getSystemMessages("https://api.example/pet/" + PATH + "/", bean);
    }
}

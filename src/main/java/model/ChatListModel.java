/*
 * Fetches the chat records with one user. The bean is posted through the shared service to the
 * listMessageRecord endpoint, and the service's Observable of a BackMsgList is handed back without
 * changes.
 */
package model;

import com.valnotix.pet.message.bean.BackMsgList;
import com.valnotix.pet.message.bean.GetMessageBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 和一个用户的聊天记录. Shared instance: getInstance keeps the first service it is given.
 */
public class ChatListModel {
    public static final String PATH = "api/listMessageRecord";
    public static ChatListModel instance;

    private PetApiService client;

    /**
     * The constructor is public, so callers can still build instances with other services beside
     * the shared one.
     */
    public ChatListModel(PetApiService client) {
        this.client = client;
    }

    public static ChatListModel getInstance(PetApiService client) {
        if (instance == null) {
            instance = new ChatListModel(client);
        }
        return instance;
    }

    /**
     * The URL is the fixed base URL followed by PATH and a trailing slash. The bean travels as the
     * request body.
     */
    public Observable<BackMsgList> load(int page, GetMessageBean bean) {
        return client.getMessageList("https://api.example/pet/" + PATH + "/", bean);
    }
}

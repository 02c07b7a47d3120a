/*
 * Fetches follow and like notices. load posts the bean through the service to the
 * listUserAttention endpoint and returns the service's Observable of a BackMessage unchanged.
 */
package model;

import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.GetMessageBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 关注和点赞消息. Shared instance: getInstance keeps the first service it is given.
 */
public class MessageNoticeModel {
    public static final String PATH = "api/listUserAttention";
    public static MessageNoticeModel instance;

    private PetApiService client;

    /**
     * Being public, this lets callers build instances that do not go through the shared one.
     */
    public MessageNoticeModel(PetApiService client) {
        this.client = client;
    }

    public static MessageNoticeModel getInstance(PetApiService client) {
        if (instance == null) {
            instance = new MessageNoticeModel(client);
        }
        return instance;
    }

    /**
     * The URL is the fixed base URL, PATH and a trailing slash. It is passed with the bean to
     * getMessageHistory.
     */
    public Observable<BackMessage> load(int page, GetMessageBean bean) {
        return client.getMessageHistory("https://api.example/pet/" + PATH + "/", bean);
    }
}

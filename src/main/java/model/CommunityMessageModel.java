/*
 * Fetches the comment and reply messages. load posts the bean through the service to the
 * listPostReplyMessage endpoint and returns the service's Observable of a BackMessage unchanged.
 */
package model;

import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.GetMessageBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 评论和回复消息. Shared instance: getInstance keeps the first service it is given.
 */
public class CommunityMessageModel {
    public static final String PATH = "api/listPostReplyMessage";
    public static CommunityMessageModel instance;

    private PetApiService client;

    /**
     * Being public, this lets callers build instances that bypass the shared one and its
     * first-service rule.
     */
    public CommunityMessageModel(PetApiService client) {
        this.client = client;
    }

    public static CommunityMessageModel getInstance(PetApiService client) {
        if (instance == null) {
            instance = new CommunityMessageModel(client);
        }
        return instance;
    }

    /**
     * The URL is the fixed base URL, then PATH and a trailing slash. getMessages receives it
     * together with the bean.
     */
    public Observable<BackMessage> load(int page, GetMessageBean bean) {
        return client.getMessages("https://api.example/pet/" + PATH + "/", bean);
    }
}

package app.comment.api;

import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.petlove.bean.PetCommentBean;

import api.PetApiService;

import io.reactivex.Observable;

/**
 * 宠爱帖子的回复. Shared instance: getInstance keeps the first service it is given.
 */
public class CommentApi {
    public static final String PATH = "api/replyPetCommunion";
    public static CommentApi instance;

    private PetApiService client;

    public CommentApi(PetApiService client) {
        this.client = client;
    }

    public static CommentApi getInstance(PetApiService client) {
        if (instance == null) {
            instance = new CommentApi(client);
        }
        return instance;
    }

    public Observable<CommentBean> postReply(PetCommentBean bean) {
        return client.postPetComment("https://service.example/pet/" + PATH + "/", bean);
    }
}

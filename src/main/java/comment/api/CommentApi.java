/*
 * Wraps PetApiService with two POST calls, one fetching a post's replies and one replying to a pet
 * post, each returning an Observable of CommentBean; a shared instance is created lazily.
 */
package comment.api;

import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.petlove.bean.PetCommentBean;
import com.valnotix.pet.community.attention.bean.UserPostBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommentApi {
    public static CommentApi instance;
    public static final String POST_REPLY_PATH = "api/listPostReply";
    private PetApiService client;
    public CommentApi(PetApiService client) {
        this.client = client;
    }


    /**
     * The client argument matters only on the first call; later calls return the stored instance
     * and ignore the client passed in.
     */
    public static CommentApi getInstance(PetApiService client){
        if(instance==null){
            instance = new CommentApi(client);
        }
        return instance;
    }


    // 获取该帖子的回复评论列表
    public Observable<CommentBean> listPostReply(UserPostBean bean) {
        return client.postUserComment("https://service.example/pet/"+POST_REPLY_PATH+"/",bean);
    }


    // 回复宠爱帖子
    public Observable<CommentBean> postReply(PetCommentBean bean) {
        return client.postPetComment("https://service.example/pet/api/replyPetCommunion/", bean);
    }

    /**
     * Source retention means the compiler discards this marker, so it cannot be seen through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostReplyMarker {
    }
}

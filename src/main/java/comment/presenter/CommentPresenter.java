/*
 * Loads a post's replies through CommentApi and hands the outcome to the attached View2, passing
 * null when the request fails.
 */
package comment.presenter;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.attention.bean.UserPostBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import comment.api.CommentApi;
import comment.contract.CommentContract;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import javax.inject.Inject;

public class CommentPresenter extends BasePresenter<CommentContract.View2>
        implements CommentContract.Presenter {
    CommentApi commentApi;


    @Inject
    public CommentPresenter(CommentApi commentApi) {
        this.commentApi = commentApi;
    }

    @Override
    public void loadPostReplies(UserPostBean bean){
        // The inherited view field is cast to View2 here, so a view must be attached before this
        // call; the RxSchedulers transformer and bindToLifecycle2 are applied before subscribing.
        commentApi.listPostReply(bean).compose(RxSchedulers.<CommentBean>getTransformer())
                .compose(((CommentContract.View2) view).<CommentBean>bindToLifecycle2())
                .map(new Function<CommentBean, CommentBean>() {

                    @Override
                    public CommentBean apply(@io.reactivex.annotations.NonNull CommentBean data) throws Exception {
                        // Identity mapping: each CommentBean passes through unchanged.
                        return data;
                    }
                })
                .subscribe(new ApiSubscriber<CommentBean>() {
                    @Override
                    public void onData(CommentBean data) {
                        // On every success the whole response is serialized with Gson for the log,
                        // then forwarded to the view.
                        LogUtils.error("请求回复帖子结果为"+new Gson().toJson(data));
                        ((CommentContract.View2)(view)).onCommentLoaded( data);
                    }

                    // The view receives null on failure, so onCommentLoaded must handle a null
                    // argument; the log tag reads AttentionPresenter.
                    @Override
                    public void onFailure(Throwable t) {
                        ((CommentContract.View2)(view)).onCommentLoaded(null);
                        Log.i("AttentionPresenter","onFail: "+t.getMessage());
                    }
        });
    }
}

/*
 * Posts a reply through the comment API, applies the shared scheduler transformer, binds the
 * stream to the view's lifecycle, and hands the result to the view. Success and failure both end
 * in showReply, with null standing for failure. The result is also serialized to JSON for logging.
 */
package app.comment.presenter;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.petlove.bean.PetCommentBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import api.ApiSubscriber;
import api.RxSchedulers;

import comment.api.CommentApi;
import app.comment.contract.CommentContract;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class CommentPresenterImpl extends BasePresenter<CommentContract.CommentView> implements CommentContract.CommentPresenter {

    CommentApi commentApi;


    @Inject
    public CommentPresenterImpl(CommentApi commentApi) {
        this.commentApi = commentApi;
    }


    @Override
    public void replyComment(PetCommentBean bean) {
        commentApi.postReply(bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new Function<CommentBean, CommentBean>() {
                    @Override
                    public CommentBean apply(@NonNull CommentBean bean) throws Exception {
                        // Returns the bean unchanged; this step does not alter the data.
                        return bean;
                    }
                })
                .subscribe(new ApiSubscriber<CommentBean>() {
                    @Override
                    public void onData(CommentBean bean) {
                        LogUtils.error("请求回复帖子结果为" + new Gson().toJson(bean));
                        // Only showReply is called here; this presenter never calls appendReply.
                        view.showReply(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The view must treat a null bean as the failure signal; the error message
                        // is logged only after the view has been told.
                        view.showReply(null);
                        Log.i("AttentionPresenter", "onFail: " + e.getMessage());
                    }
                });
    }
}

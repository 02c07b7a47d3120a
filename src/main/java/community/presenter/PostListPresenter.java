/*
 * Loads post pages through PostListApi and passes each result, or null on failure, to the attached
 * view. It picks the first-page or more-pages method by page number. It also opens a URI in
 * whichever activity handles ACTION_VIEW for it.
 */
package community.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.RecommendListBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import community.contract.PostListContract;
import io.reactivex.functions.Function;
import community.api.PostListApi;

import javax.inject.Inject;

/**
 * 关注的帖子请求接口
 * */
public class PostListPresenter extends BasePresenter<PostListContract.View2> implements PostListContract.Presenter {

    PostListApi postService;

    @Inject
    public PostListPresenter(PostListApi postService) {
        super();
        this.postService = postService;
    }

    @Override
    public void loadPosts(int page, AttenGetDataBean bean) {
        // view must already be attached, because bindToLifecycle2() is called on it here while the
        // chain is assembled.
        postService.fetchPosts(page, bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new Function<RecommendListBean,RecommendListBean>() {
                    @Override
                    public RecommendListBean apply(@io.reactivex.annotations.NonNull RecommendListBean bean) throws Exception {
                        return bean;
                    }
                })
                .subscribe(new ApiSubscriber<RecommendListBean>() {
                    @Override
                    public void onData(RecommendListBean bean) {
                        // Serializes the whole response with a new Gson on every success, only for
                        // this log entry, so large pages produce large log lines.
                        Log.e("aaa","请求帖子结果为"+new Gson().toJson(bean) );
                        // Page 1 or lower replaces the list through showPosts; page 2 and above
                        // goes to showMorePosts.
                        if (page > 1) {

                            view.showMorePosts(bean);


                        } else {

                            view.showPosts(bean);

                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.error("异常" + e.getMessage());

                        // On error the same split applies, with null in place of a bean.
                        if (page > 1) {

                            view.showMorePosts(null);


                        } else {

                            view.showPosts(null);

                        }

                        Log.i("AttentionPresenter", "onFail: " + e.getMessage());

                    }
               });
    }

    @Override
    public void openLink(Activity activity, String uri) {
        // Builds an implicit ACTION_VIEW intent from the parsed URI. If no activity can handle it,
        // startActivity throws ActivityNotFoundException, which is caught here and only printed,
        // so the caller gets no signal.
        try {

            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_VIEW);

            intent.setData(Uri.parse(uri));

            activity.startActivity(intent);
        }catch (Exception e){

            e.printStackTrace();
        }
    }
}

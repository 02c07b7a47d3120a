/*
 * Loads related posts for a person page through RelatedPostApi and reports them to the attached
 * view. Results for page 1 replace the list, and results for later pages are added to it. The
 * request Observable goes through RxSchedulers.getTransformer and the view's bindToLifecycle2,
 * then an identity map, and finally an ApiSubscriber that separates success from failure.
 */
package pet.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.community.attention.bean.RecommendListBean;
import com.valnotix.pet.mine.apibean.QueryPersonPageBean;
import com.valnotix.pet.util.LogUtils;
import io.reactivex.annotations.NonNull;
import pet.api.RelatedPostApi;
import pet.contract.RelatedPostContract;

import javax.inject.Inject;

public class AttentionPresenter extends BasePresenter<RelatedPostContract.RelatedPostView> implements RelatedPostContract.RelatedPostPresenter {
    @Inject
    public AttentionPresenter(RelatedPostApi model) {
        this.model = model;
    }

    /**
     * Set by the injected constructor; loadRelatedPosts needs it non-null.
     */
    RelatedPostApi model;

    @Override
    public void loadRelatedPosts(final int page, QueryPersonPageBean postBean) {
        // The view must already be attached, because bindToLifecycle2 is called on it while the
        // chain is assembled, before any request is sent.
        model.fetchRelatedPosts(page, postBean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new io.reactivex.functions.Function() {
                    // The raw Function casts each item to RecommendListBean and returns it
                    // unchanged. A failed cast throws inside map, which RxJava routes to onError
                    // and so to onFailure.
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return passThrough((RecommendListBean) o);
                    }

                    public RecommendListBean passThrough(@NonNull RecommendListBean bean) throws Exception {
                        return bean;
                    }
                }
                )
                .subscribe(new ApiSubscriber<RecommendListBean>() {
                    @Override
                    public void onData(RecommendListBean recommendListBean) {
                        LogUtils.error("请求帖子结果为"+recommendListBean.getCode()+"\r\n"+recommendListBean.getMessage()+recommendListBean.getData().size());
                        // The page decides placement: for example, page 2 appends through
                        // showMoreRelatedPosts, while page 1 or any lower value replaces the list
                        // through showRelatedPosts.
                        if (page > 1)
                            view.showMoreRelatedPosts(recommendListBean);
                        else
                            view.showRelatedPosts(recommendListBean);
                    }

                            @Override
                            public void onFailure(Throwable t) {
                                // Failure follows the same split, so the view receives null in the
                                // callback that matches the requested page.
                                if (page > 1)
                                    view.showMoreRelatedPosts(null);
                                else
                                    view.showRelatedPosts(null);
                                Log.i("AttentionPresenter", "onFail: " + t.getMessage());
                            }
                        }

                );
    }
}

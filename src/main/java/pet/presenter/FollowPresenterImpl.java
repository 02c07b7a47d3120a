/*
 * Loads a page of followed users for the view: loadFollows takes the FollowApi Observable through
 * the RxSchedulers transformer, the view's lifecycle binding and an identity map, then subscribes
 * with an ApiSubscriber that picks showFollows or showMoreFollows by page number and logs each
 * outcome.
 */
package pet.presenter;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;
import com.valnotix.pet.util.LogUtils;

import api.ApiSubscriber;
import api.RxSchedulers;

import com.google.gson.Gson;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import pet.api.FollowApi;
import pet.contract.FollowContract;

public class FollowPresenterImpl extends BasePresenter<FollowContract.FollowView> implements FollowContract.FollowPresenter {

    FollowApi api;

    @Inject
    public FollowPresenterImpl(FollowApi api) {
        this.api = api;
    }


    /**
     * page is final so the anonymous subscriber can use it when the response arrives; view is
     * dereferenced while building the chain, so it must be set first.
     */
    @Override
    public void loadFollows(final int page, FocusBean focusBean) {
        api.fetchFollows(page, focusBean)
                .compose(RxSchedulers.<FocusBackBean>getTransformer())
                .compose(view.<FocusBackBean>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        // Casts to FocusBackBean and returns it unchanged; an item of another type
                        // would throw ClassCastException.
                        return unwrap((FocusBackBean) o);
                    }

                    public FocusBackBean unwrap(@NonNull FocusBackBean focusBackBean) throws Exception {
                        return focusBackBean;
                    }
                })
                .subscribe(new ApiSubscriber<FocusBackBean>() {
                    @Override
                    public void onData(FocusBackBean focusBackBean) {
                        // A new Gson serializes the whole response just for this log line, on
                        // every successful load.
                        LogUtils.error("请求附近宠友为" + new Gson().toJson(focusBackBean));
                        // Page 2 goes to showMoreFollows; page 1, 0 or a negative page goes to
                        // showFollows.
                        if (page > 1) {
                            view.showMoreFollows(focusBackBean);
                        } else {
                            view.showFollows(focusBackBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.error("异常" + t.getMessage());
                        // Failure keeps the page split but hands null to the view, so both view
                        // methods must accept null.
                        if (page > 1) {
                            view.showMoreFollows(null);
                        } else {
                            view.showFollows(null);
                        }
                        Log.i("AttentionPresenter", "onFail: " + t.getMessage());
                    }
                });
    }
}

/*
 * Fetches the follow list through the API, applies the shared scheduler transformer, binds the
 * stream to the view's lifecycle, and routes the outcome to the view. The page number picks the
 * view method: pages above 1 append and lower ones replace. A failure takes the same branch with
 * null, so the view hears of errors through the same two methods. The result is serialized to JSON
 * for logging before it is delivered.
 */
package app.attention.presenter;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import api.ApiSubscriber;
import api.RxSchedulers;

import app.attention.api.FocusApi;
import app.attention.contract.FocusContract;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class FocusPresenterImpl extends BasePresenter<FocusContract.FocusView> implements FocusContract.FocusPresenter {

    FocusApi focusApi;


    @Inject
    public FocusPresenterImpl(FocusApi focusApi) {
        this.focusApi = focusApi;
    }


    /**
     * cullPage goes to the API and is also captured by both callbacks to choose between append and
     * show.
     */
    @Override
    public void requestFollowList( int cullPage ,FocusBean bean) {
        focusApi.fetchFollowList( cullPage ,bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())

                .map(new Function<FocusBackBean, FocusBackBean>() {
                    @Override
                    public FocusBackBean apply(@NonNull FocusBackBean bean) throws Exception {
                        // Returns the bean unchanged; this step does not alter the data.
                        return bean;
                    }
                })

                .subscribe(new ApiSubscriber<FocusBackBean>() {

                    @Override
                    public void onData(FocusBackBean bean) {
                        LogUtils.error("请求附近宠友为" + new Gson().toJson(bean));
                        // Example: cullPage 2 appends; cullPage 1, 0 or any negative value
                        // replaces the list.
                        if (cullPage  >1 ){
                            view.appendFollowList(bean);
                        }else {

                            view.showFollowList(bean);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.error("异常" + e.getMessage());

                        // On failure the view is passed null in place of a result, so both view
                        // methods must accept null.
                        if (cullPage  >1 ){
                            view.appendFollowList(null);
                        }else {

                            view.showFollowList(null);
                        }

                        Log.i("AttentionPresenter", "onFail: " + e.getMessage());
                    }
                });
    }
}

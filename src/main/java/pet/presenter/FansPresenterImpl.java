/*
 * Loads a page of followers for the view: loadFans takes the FansApi Observable, passes it through
 * the RxSchedulers transformer, the view's lifecycle binding and an identity map, then subscribes
 * with an ApiSubscriber whose callbacks choose showFans or showMoreFans by page number.
 */
package pet.presenter;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.GetFansBean;
import com.valnotix.pet.util.LogUtils;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import pet.api.FansApi;
import pet.contract.FansContract;

public class FansPresenterImpl extends BasePresenter<FansContract.FansView> implements FansContract.FansPresenter {

    FansApi api;

    @Inject
    public FansPresenterImpl(FansApi api) {
        this.api = api;
    }


    /**
     * page is final because the anonymous subscriber reads it later; view is dereferenced while
     * the chain is built, so it must already be set.
     */
    @Override
    public void loadFans(final int page, GetFansBean getFansBean) {
        api.fetchFans(page, getFansBean)
                .compose(RxSchedulers.<BackFansBean>getTransformer())
                .compose(view.<BackFansBean>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        // Casts to BackFansBean and returns the same object unchanged; any other
                        // type would throw ClassCastException.
                        return unwrap((BackFansBean) o);
                    }

                    public BackFansBean unwrap(@NonNull BackFansBean backFansBean) throws Exception {
                        return backFansBean;
                    }
                })
                .subscribe(new ApiSubscriber<BackFansBean>() {
                    @Override
                    public void onData(BackFansBean backFansBean) {
                        LogUtils.error("请求帖子结果为" + backFansBean.getCode() + "\r\n" + backFansBean.getMessage() + backFansBean.getData().size());
                        // Page 3 goes to showMoreFans; page 1, 0 or a negative page goes to
                        // showFans.
                        if (page > 1) {
                            view.showMoreFans(backFansBean);
                        } else {
                            view.showFans(backFansBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // The same page split applies on failure, with null in place of data, so
                        // both view methods must handle null.
                        if (page > 1) {
                            view.showMoreFans(null);
                        } else {
                            view.showFans(null);
                        }
                        Log.i("AttentionPresenter", "onFail: " + t.getMessage());
                    }
                });
    }
}

/*
 * Loads a page of the blacklist for the view: loadBlacklist takes the Observable from
 * BlacklistApi, passes it through the RxSchedulers transformer, the view's lifecycle binding and
 * an identity map, then subscribes with an ApiSubscriber whose callbacks pick a view method by
 * page number.
 */
package pet.presenter;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;
import com.valnotix.pet.util.LogUtils;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import pet.api.BlacklistApi;
import pet.contract.BlacklistContract;

public class BlacklistPresenterImpl extends BasePresenter<BlacklistContract.BlacklistView> implements BlacklistContract.BlacklistPresenter {

    /**
     * Set once by the injected constructor and used by loadBlacklist.
     */
    BlacklistApi api;

    @Inject
    public BlacklistPresenterImpl(BlacklistApi api) {
        this.api = api;
    }


    /**
     * page is final so the anonymous subscriber can read it when the result arrives; view,
     * inherited from BasePresenter, is dereferenced while the chain is built, so calling this
     * before a view is set throws NullPointerException.
     */
    @Override
    public void loadBlacklist(final int page, GetMessageBean getMessageBean) {
        api.fetchBlacklist(page, getMessageBean)
                .compose(RxSchedulers.<GetPrivateMsgBean>getTransformer())
                .compose(view.<GetPrivateMsgBean>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        // Casts to GetPrivateMsgBean and returns the same object, so items pass
                        // through unchanged; an item of any other type would throw
                        // ClassCastException.
                        return unwrap((GetPrivateMsgBean) o);
                    }

                    public GetPrivateMsgBean unwrap(@NonNull GetPrivateMsgBean getPrivateMsgBean) throws Exception {
                        return getPrivateMsgBean;
                    }
                })
                .subscribe(new ApiSubscriber<GetPrivateMsgBean>() {
                    @Override
                    public void onData(GetPrivateMsgBean getPrivateMsgBean) {
                        LogUtils.error("请求黑名单列表结果为" + getPrivateMsgBean.getCode() + "\r\n" + getPrivateMsgBean.getMessage() + getPrivateMsgBean.getData().size());
                        // Page 2 goes to showMoreBlacklist; page 1, 0 or any negative value goes
                        // to showBlacklist.
                        if (page > 1) {
                            view.showMoreBlacklist(getPrivateMsgBean);
                        } else {
                            view.showBlacklist(getPrivateMsgBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failure uses the same page split but passes null, so both view methods
                        // must accept null.
                        if (page > 1) {
                            view.showMoreBlacklist(null);
                        } else {
                            view.showBlacklist(null);
                        }
                        Log.i("AttentionPresenter", "onFail: " + t.getMessage());
                    }
                });
    }
}

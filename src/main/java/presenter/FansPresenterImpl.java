/*
 * Loads the fans list through FansModel in a single unpaged request and shows it on the attached
 * view. The observable passes through the shared scheduler transformer, the view's lifecycle
 * transformer and an identity mapping before an ApiSubscriber receives it. Success and failure
 * both end in showFans, and failure passes null.
 */
package presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.GetFansBean;
import contract.FansContract;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;
import model.FansModel;

import javax.inject.Inject;

public class FansPresenterImpl extends BasePresenter<FansContract.FansView> implements FansContract.FansPresenter {
    FansModel service;

    @Inject
    public FansPresenterImpl(FansModel service) {
        this.service = service;
    }

    @Override
    public void requestFans(GetFansBean getFansBean) {
        // No page argument here, so there is no first-page or next-page split, and every result
        // goes to showFans.
        service.load(getFansBean)
                .compose(RxSchedulers.<BackFansBean>getTransformer())
                .compose(view.<BackFansBean>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return map((BackFansBean) o);
                    }

                    public BackFansBean map(@NonNull BackFansBean bean) throws Exception {
                        return bean;
                    }
                })
                .subscribe(new ApiSubscriber<BackFansBean>() {
                    @Override
                    public void onData(BackFansBean backFansBean) {
                        view.showFans(backFansBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                            // Sends null to showFans, so the view treats a null bean as a failed
                            // load.
                            view.showFans(null);
                        Log.i("AttentionPresenter", "onFail: " + throwable.getMessage());

                    }
                });
    }
}

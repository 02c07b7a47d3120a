/*
 * Requests the detail of a cleaning plan for a PetRoomBean through the injected PetRoomPlanApi and
 * passes the result to the view. The call applies the shared scheduler transformer and then the
 * view's lifecycle binding before it subscribes.
 */
package app.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import app.pet.api.PetRoomPlanApi;
import app.pet.contract.PetRoomPlanContract;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.device.bean.CleanBaseBean;
import com.valnotix.pet.device.bean.PetRoomBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class CleanPlanPresenter extends BasePresenter<PetRoomPlanContract.Presenter> implements
        PetRoomPlanContract.View2 {

    PetRoomPlanApi useCase;

    @Inject
    public CleanPlanPresenter(PetRoomPlanApi useCase) {
        this.useCase = useCase;
    }

    @Override
    public void requestPlanDetail(PetRoomBean bean) {
        // The view inherited from BasePresenter must already be attached, because bindToLifecycle2
        // is called on it while the chain is built.
        useCase.fetchPlanDetail(bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(object -> object)
                .subscribe(new ApiSubscriber<CleanBaseBean>() {
                    @Override
                    public void onData(CleanBaseBean bean) {
                        // Logs the whole bean as JSON at error level before the view gets it.
                        LogUtils.error("清洁计划详情json---"+new Gson().toJson(bean));
                        view.showPlanDetail(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The view receives null on failure, so showPlanDetail must handle a null
                        // bean.
                        view.showPlanDetail(null);
                        Log.i("AttentionPresenter", "onFail: " + throwable.getMessage());
                    }
                });
    }
}

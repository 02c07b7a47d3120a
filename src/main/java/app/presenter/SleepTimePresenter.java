/*
 * Fetches pet sleep-state data for a PetSleepBean through the injected PetStateApi and passes the
 * result to the view. The call applies the shared scheduler transformer and then the view's
 * lifecycle binding before it subscribes.
 */
package app.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import app.pet.api.PetStateApi;
import app.pet.contract.PetStateContract;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.device.bean.PetSleepBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class SleepTimePresenter extends BasePresenter<PetStateContract.Presenter> implements
        PetStateContract.View2 {

    PetStateApi useCase;

    @Inject
    public SleepTimePresenter(PetStateApi useCase) {
        this.useCase = useCase;
    }

    @Override
    public void requestPetState(PetSleepBean bean) {
        // The inherited view must already be attached, because bindToLifecycle2 is called on it
        // while the chain is built.
        useCase.fetchPetState(bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(object -> object)
                .subscribe(new ApiSubscriber<PetSleepBean>() {
                    @Override
                    public void onData(PetSleepBean bean) {
                        // Logs the whole response as JSON at error level.
                        LogUtils.error("睡眠时间详情json---"+new Gson().toJson(bean));
                        view.showPetState(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The view receives null on failure, so showPetState must handle a null
                        // bean.
                        view.showPetState(null);
                        Log.i("AttentionPresenter", "onFail: " + throwable.getMessage());
                    }
                });
    }
}

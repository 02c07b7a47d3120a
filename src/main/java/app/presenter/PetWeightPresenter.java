/*
 * Fetches a pet's monthly weight data for a PetRoomBean through the injected WeightApi and passes
 * the result to the view. The call applies the shared scheduler transformer and then the view's
 * lifecycle binding before it subscribes.
 */
package app.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import app.pet.api.WeightApi;
import app.pet.contract.WeightContract;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.device.bean.PetMonthWeightBean;
import com.valnotix.pet.device.bean.PetRoomBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class PetWeightPresenter extends BasePresenter<WeightContract.Presenter> implements
        WeightContract.View2 {

    WeightApi useCase;

    @Inject
    public PetWeightPresenter(WeightApi useCase) {
        this.useCase = useCase;
    }

    @Override
    public void requestWeight(PetRoomBean bean) {
        // Without an attached view, no request is made and neither callback ever runs, because the
        // chain needs the view for its lifecycle binding.
        if (view != null) {
            useCase.fetchPetWeight(bean)
                    .compose(RxSchedulers.getTransformer())
                    .compose(view.bindToLifecycle2())
                    .map(object -> object)
                    .subscribe(new ApiSubscriber<PetMonthWeightBean>() {
                        @Override
                        public void onData(PetMonthWeightBean bean) {
                            // Logs the whole response as JSON at error level.
                            LogUtils.error("宠物体重详情json---"+new Gson().toJson(bean));
                            view.showWeight(bean);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // The view receives null on failure, so showWeight must handle a null
                            // bean.
                            view.showWeight(null);
                            Log.i("AttentionPresenter", "onFail: " + throwable.getMessage());
                        }
                    });
        }
    }
}

/*
 * Fetches pet-room device detail for a PetRoomBean through the injected PetRoomDetailApi and
 * passes the result to the view. The call applies the shared scheduler transformer and then the
 * view's lifecycle binding before it subscribes.
 */
package app.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import app.pet.api.PetRoomDetailApi;
import app.pet.contract.PetRoomDetailContract;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.device.bean.PetRoomBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class PetRoomPresenter extends BasePresenter<PetRoomDetailContract.Presenter> implements
        PetRoomDetailContract.View2 {
    PetRoomDetailApi useCase;

    @Inject
    public PetRoomPresenter(PetRoomDetailApi useCase) {
        this.useCase = useCase;
    }


    @Override
    public void requestPetRoomDetail(PetRoomBean bean) {
        // Without an attached view, no request is made and neither callback ever runs, because the
        // chain needs the view for its lifecycle binding.
        if (view != null) {
            useCase.fetchPetRoomDetail(bean)
                    .compose(RxSchedulers.getTransformer())
                    .compose(view.bindToLifecycle2())
                    .map(object -> object)
                    .subscribe(new ApiSubscriber<PetRoomBean>() {
                        @Override
                        public void onData(PetRoomBean bean) {
                            // Logs the whole response as JSON at error level.
                            LogUtils.error("宠物窝设备详情详情json---"+new Gson().toJson(bean));
                            view.showPetRoomDetail(bean);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // The view receives null on failure, so showPetRoomDetail must handle
                            // a null bean.
                            view.showPetRoomDetail(null);
                            Log.i("AttentionPresenter", "onFail: " + throwable.getMessage());
                        }
                    });
        }
    }
}

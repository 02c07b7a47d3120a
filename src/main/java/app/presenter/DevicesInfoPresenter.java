/*
 * Fetches device information for a PetTypesBean through the injected DeviceInfoApi and passes the
 * result to the view. The call applies the shared scheduler transformer and then the view's
 * lifecycle binding before it subscribes.
 */
package app.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import app.pet.api.DeviceInfoApi;
import app.pet.contract.DeviceInfoContract;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.device.bean.DevicesInfoBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class DevicesInfoPresenter extends BasePresenter<DeviceInfoContract.Presenter> implements
        DeviceInfoContract.View2 {

    DeviceInfoApi useCase;

    @Inject
    public DevicesInfoPresenter(DeviceInfoApi useCase) {
        this.useCase = useCase;
    }

    @Override
    public void requestDeviceInfo(PetTypesBean bean) {
        // The inherited view must already be attached, because bindToLifecycle2 is called on it
        // while the chain is built.
        useCase.fetchDeviceInfo(bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(object -> object)
                .subscribe(new ApiSubscriber<DevicesInfoBean>() {
                    @Override
                    public void onData(DevicesInfoBean bean) {
                        // Logs the whole response as JSON at error level.
                        LogUtils.error("json---" + new Gson().toJson(bean));
                        view.showDeviceInfo(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The view receives null on failure, so showDeviceInfo must handle a null
                        // bean.
                        view.showDeviceInfo(null);
                        Log.i("AttentionPresenter", "onFail: " + throwable.getMessage());
                    }
                });
    }
}

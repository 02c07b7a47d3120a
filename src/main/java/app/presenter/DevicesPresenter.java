/*
 * Fetches the user's devices for a PetTypesBean through the injected UserDevicesApi and passes the
 * result to the view. The call applies the shared scheduler transformer and then the view's
 * lifecycle binding before it subscribes.
 */
package app.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import app.pet.api.UserDevicesApi;
import app.pet.contract.UserDevicesContract;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.device.bean.DevicesBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class DevicesPresenter extends BasePresenter<UserDevicesContract.Presenter> implements UserDevicesContract.View2 {

    UserDevicesApi useCase;

    @Inject
    public DevicesPresenter(UserDevicesApi useCase) {
        this.useCase = useCase;
    }

    @Override
    public void requestUserDevices(PetTypesBean bean) {
        // The inherited view must already be attached, because bindToLifecycle2 is called on it
        // while the chain is built.
        useCase.fetchUserDevices(bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(object -> object)
                .subscribe(new ApiSubscriber<DevicesBean>() {
                    @Override
                    public void onData(DevicesBean bean) {
                        // Logs the whole response as JSON at error level.
                        LogUtils.error("json---"+new Gson().toJson(bean));
                        view.showUserDevices(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The view receives null on failure, so showUserDevices must handle a null
                        // bean.
                        view.showUserDevices(null);
                        Log.i("AttentionPresenter", "onFail: " + throwable.getMessage());
                    }
                });
    }
}

/*
 * Loads the members bound to a device through the injected AlreadyBindApi and passes the result to
 * the view. The call applies the shared scheduler transformer and then the view's lifecycle
 * binding before it subscribes.
 */
package app.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import app.pet.api.AlreadyBindApi;
import app.pet.contract.AlreadyBindContract;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.device.bean.DevMembersData;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import javax.inject.Inject;

public class DevMembersPresenter extends BasePresenter<AlreadyBindContract.Presenter> implements
        AlreadyBindContract.View2 {
    AlreadyBindApi useCase;

    @Inject
    public DevMembersPresenter(AlreadyBindApi useCase) {
        this.useCase = useCase;
    }

    @Override
    public void requestDevMembers(DevMembersData data) {
        // The inherited view must already be attached, because bindToLifecycle2 is called on it
        // while the chain is built.
        useCase.bindDevMembers(data)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(object -> object)
                .subscribe(new ApiSubscriber<DevMembersData>() {
                    @Override
                    public void onData(DevMembersData bean) {
                        // Logs the whole response as JSON at error level.
                        LogUtils.error("已绑定成员json---"+new Gson().toJson(bean));
                        view.showDevMembers(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The view receives null on failure, so showDevMembers must handle a null
                        // value.
                        view.showDevMembers(null);
                        Log.i("DevMembersPresenter", "onFail: " + throwable.getMessage());
                    }
                });
    }
}

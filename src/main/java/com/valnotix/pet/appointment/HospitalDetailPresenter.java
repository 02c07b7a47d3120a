/*
 * Fetches one hospital's details and hands them to the attached view. requestHospitalDetail builds
 * a chain from HospitalDetailApi through the shared scheduler transformer, the view's lifecycle
 * binding and an identity map. It ends in an ApiSubscriber whose success and failure callbacks
 * both call showHospitalDetail.
 */
package com.valnotix.pet.appointment;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class HospitalDetailPresenter extends BasePresenter<HospitalDetailContract.HospitalDetailView> implements HospitalDetailContract.HospitalDetailAction {
    HospitalDetailApi hospitalDetailApi;

    @Inject
    public HospitalDetailPresenter(HospitalDetailApi hospitalDetailApi) {
        this.hospitalDetailApi = hospitalDetailApi;
    }

    @Override
    public void requestHospitalDetail(HealListParam params) {
        // view must already be attached, because view.bindToLifecycle2() is called while the chain
        // is assembled, before any response arrives.
        hospitalDetailApi.getHospitalDetail(params)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        // The raw Function forces a cast here; a value of any other type throws
                        // ClassCastException, which RxJava delivers downstream as an error.
                        return toBean((HospitalDetailBean) o);
                    }

                    // Passes the response through unchanged
                    public HospitalDetailBean toBean(@NonNull HospitalDetailBean result) throws Exception {
                        return result;
                    }
                }).subscribe(new ApiSubscriber<HospitalDetailBean>() {
            @Override
            public void onData(HospitalDetailBean result) {
                // The whole bean is serialized with a new Gson each time only for logging; the
                // view gets the same object.
                LogUtils.error("请求医院详情结果为" + new Gson().toJson(result));
                view.showHospitalDetail(result);
            }

            @Override
            public void onFailure(Throwable e) {
                // Failure is reported as a null bean, so showHospitalDetail implementations must
                // handle null.
                view.showHospitalDetail(null);
                Log.i("HospitalDetailPresenter", "onFail: " + e.getMessage());
            }
        });
    }
}

/*
 * Requests a page of pet hospitals and routes the result by page number. requestPetHospitalList
 * logs the parameters, then builds a chain from PetHospitalApi through the shared scheduler
 * transformer, the view's lifecycle binding and an identity map. It subscribes with an
 * ApiSubscriber, and both of its callbacks choose between the view's first-page and later-page
 * methods.
 */
package com.valnotix.pet.appointment;

import android.annotation.SuppressLint;
import android.util.Log;

import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class PetHospitalListPresenter extends BasePresenter<PetHospitalListContract.PetHospitalListView> implements PetHospitalListContract.PetHospitalListAction {
    PetHospitalApi petHospitalApi;

    @Inject
    public PetHospitalListPresenter(PetHospitalApi petHospitalApi) {
        this.petHospitalApi = petHospitalApi;
    }

    @Override
    public void requestPetHospitalList(HealListParam params) {
        // HTML escaping is turned off so that characters such as < or = appear literally in the
        // logged JSON.
        LogUtils.e("参数--", new GsonBuilder().disableHtmlEscaping().create().toJson(params));
        petHospitalApi.getPetHospitalList(params)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        // A value that is not a PetHospitalBean fails the cast with
                        // ClassCastException and travels downstream as an error.
                        return toBean((PetHospitalBean) o);
                    }

                    // Passes the response through unchanged
                    public PetHospitalBean toBean(@NonNull PetHospitalBean result) throws Exception {
                        return result;
                    }
                }).subscribe(new ApiSubscriber<PetHospitalBean>() {
            @Override
            public void onData(PetHospitalBean result) {
                LogUtils.error("请求医院列表结果为"+new Gson().toJson(result));
                // params is read when the response arrives, not when the request is made. Page 2
                // or higher goes to showPetHospitalDetail, while page 1, 0 or a negative page goes
                // to showPetHospital.
                if (params.getPage() > 1) {
                    view.showPetHospitalDetail(result);
                } else {
                    view.showPetHospital(result);
                }
            }

            @Override
            @SuppressLint("LongLogTag")
            public void onFailure(Throwable e) {
                // The same page split applies on failure, with null in place of the bean.
                if (params.getPage() > 1) {
                    view.showPetHospitalDetail(null);
                } else {
                    view.showPetHospital(null);
                }
                Log.i("PetHospitalListPresenter", "onFail: " + e.getMessage());
            }
        });
    }
}

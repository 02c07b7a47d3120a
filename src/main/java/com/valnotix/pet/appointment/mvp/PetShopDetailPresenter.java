/*
 * Loads one shop's details from PetShopDetailModel and pushes them into the attached view. The
 * Observable passes through the RxSchedulers transformer, the view's lifecycle transformer and an
 * identity map. An ApiSubscriber then logs the body as JSON and calls showPetShopDetail; a failure
 * calls it with null.
 */
package com.valnotix.pet.appointment.mvp;

import android.util.Log;

import com.valnotix.pet.appointment.PetShopDetailBean;
import com.valnotix.pet.health.HealListParam;

import javax.inject.Inject;

import api.ApiSubscriber;
import api.RxSchedulers;
import io.reactivex.functions.Function;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

public class PetShopDetailPresenter extends BasePresenter<PetShopDetailContract.View2> implements PetShopDetailContract.Presenter {

    PetShopDetailModel model;

    @Inject
    public PetShopDetailPresenter(PetShopDetailModel model) {
        this.model = model;
    }

    @Override
    public void loadPetShopDetail(HealListParam params) {
        // view comes from BasePresenter and must be attached before this call, or this line throws
        // NullPointerException.
        this.model.fetchPetShopDetail(params)
                .compose(RxSchedulers.<PetShopDetailBean>getTransformer())
                .compose(this.view.bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // Identity step: apply casts the raw item to PetShopDetailBean, and map
                        // returns it unchanged.
                        return map((PetShopDetailBean) o);
                    }

                    public PetShopDetailBean map(@io.reactivex.annotations.NonNull PetShopDetailBean petShopDetailBean) throws Exception {
                        return petShopDetailBean;
                    }
                })
                .subscribe(new ApiSubscriber<PetShopDetailBean>() {
                    @Override
                    public void onData(PetShopDetailBean petShopDetailBean) {
                        // Gson serializes the whole bean on each response just for this log line,
                        // so large details cost a full JSON pass.
                        LogUtils.error("请求商家详情结果为" + new Gson().toJson(petShopDetailBean));
                        view.showPetShopDetail(petShopDetailBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The view gets null on any failure, so showPetShopDetail has to handle
                        // null. Only the exception message is logged.
                        view.showPetShopDetail(null);
                        Log.i("HospitalDetailPresenter", "onFail: " + e.getMessage());
                    }
                });
    }
}

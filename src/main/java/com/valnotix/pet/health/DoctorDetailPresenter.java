/*
 * Loads a doctor's details for the doctor-detail view. loadDoctors asks DoctorDetailApi for a
 * DoctorDetailBean, applies the shared scheduler transformer and then the view's lifecycle
 * binding, and hands the result to the view. The view field from BasePresenter must be attached
 * before loadDoctors is called, because the chain reads it before subscribing. Both success and
 * failure end in showDoctorDetail.
 */
package com.valnotix.pet.health;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/**
 * 医生详情
 */

public class DoctorDetailPresenter extends BasePresenter<DoctorDetailContract.View2>
        implements DoctorDetailContract.Presenter {

    DoctorDetailApi doctorDetailApi;

    /**
     * The DI graph supplies the DoctorDetailApi through this constructor.
     */
    @Inject
    public DoctorDetailPresenter(DoctorDetailApi doctorDetailApi) {
        this.doctorDetailApi = doctorDetailApi;
    }

    @Override
    public void loadDoctors(HealListParam healListParam) {
        // Transformers apply in order: scheduling first, then bindToLifecycle2 on the view cast to
        // View2.
        doctorDetailApi.getDoctor(healListParam)
                .compose(RxSchedulers.<DoctorDetailBean>getTransformer())
                .compose(((DoctorDetailContract.View2) view).<DoctorDetailBean>bindToLifecycle2())
                .map(new Function<DoctorDetailBean, DoctorDetailBean>() {
                    @Override
                    public DoctorDetailBean apply(@NonNull DoctorDetailBean doctorDetailBean) throws Exception {
                        // Returns the bean unchanged.
                        return doctorDetailBean;
                    }
                })
                .subscribe(new ApiSubscriber<DoctorDetailBean>() {
                    @Override
                    public void onData(DoctorDetailBean doctorDetailBean) {
                        // Serialises the whole bean with Gson for the log on each successful
                        // response.
                        LogUtils.error("请求医生详情结果为" + new Gson().toJson(doctorDetailBean));
                        view.showDoctorDetail(doctorDetailBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure the view receives null, so showDoctorDetail must handle a
                        // null bean.
                        view.showDoctorDetail(null);
                        Log.i("DoctorDetailPresenter", "onFail: " + t.getMessage());
                    }
                });


    }
}

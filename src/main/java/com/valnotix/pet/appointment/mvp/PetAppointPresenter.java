/*
 * Loads a page of pet appointments through PetAppointListModel and routes the result to one of two
 * view methods by page number. The Observable passes through the RxSchedulers transformer, the
 * view's lifecycle transformer and an identity map. An ApiSubscriber then logs the body as JSON
 * and delivers it, or delivers null to the same method on failure.
 */
package com.valnotix.pet.appointment.mvp;

import android.util.Log;

import com.valnotix.pet.health.HealListParam;

import javax.inject.Inject;

import api.ApiSubscriber;
import api.RxSchedulers;
import io.reactivex.functions.Function;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

public class PetAppointPresenter extends BasePresenter<PetAppointContract.View2> implements PetAppointContract.Presenter{

    PetAppointListModel model;

    @Inject
    public PetAppointPresenter(PetAppointListModel model) {
        this.model = model;
    }

    @Override
    public void loadAppointments(HealListParam params) {
        // view comes from BasePresenter and must be attached first, or this line throws
        // NullPointerException.
        this.model.fetchAppointmentList(params)
                .compose(RxSchedulers.<PetAppointBean>getTransformer())
                .compose(this.view.bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // Identity step: apply casts the raw item to PetAppointBean, and map
                        // returns it unchanged.
                        return map((PetAppointBean) o);
                    }

                    public PetAppointBean map(@io.reactivex.annotations.NonNull PetAppointBean appointmentList) throws Exception {
                        return appointmentList;
                    }
                })
                .subscribe(new ApiSubscriber<PetAppointBean>() {
                    @Override
                    public void onData(PetAppointBean appointmentList) {
                        LogUtils.error("请求我的预约列表结果为" + new Gson().toJson(appointmentList));
                        // A page above 1 calls showRefreshedAppointments; pages 1, 0 or negative
                        // call showAppointments. For example, page 3 refreshes. params is read at
                        // response time, so later changes to it affect this choice.
                        if (params.getPage() > 1) {
                            view.showRefreshedAppointments(appointmentList);
                        } else {
                            view.showAppointments(appointmentList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Same page rule as onData, with null, so both view methods must accept
                        // null as a failed load.
                        if (params.getPage() > 1) {
                            view.showRefreshedAppointments(null);
                        } else {
                            view.showAppointments(null);
                        }
                        Log.i("PetAppointListPresenter", "onFail: " + e.getMessage());
                    }
                });
    }
}

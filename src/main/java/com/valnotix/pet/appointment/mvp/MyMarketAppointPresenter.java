/*
 * Requests a page of market appointments through MyMarketAppointListModel and routes the result to
 * one of two view methods by page number. The Observable passes through the RxSchedulers
 * transformer, the view's lifecycle transformer and an identity map. An ApiSubscriber then logs
 * the body as JSON and delivers it, and a failure delivers null to the same method that page would
 * have used.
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

public class MyMarketAppointPresenter extends BasePresenter<MyMarketAppointContract.View2> implements MyMarketAppointContract.Presenter {

    MyMarketAppointListModel model;

    @Inject
    public MyMarketAppointPresenter(MyMarketAppointListModel model) {
        this.model = model;
    }

    @Override
    public void loadMyMarketAppointments(HealListParam params) {
        // view comes from BasePresenter and must be attached before this call, or this line throws
        // NullPointerException.
        this.model.fetchMyMarketAppointList(params)
                .compose(RxSchedulers.<MyMarketAppointList>getTransformer())
                .compose(this.view.bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // Identity step: apply casts the raw item to MyMarketAppointList, and map
                        // returns it unchanged.
                        return map((MyMarketAppointList) o);
                    }

                    public MyMarketAppointList map(@io.reactivex.annotations.NonNull MyMarketAppointList myMarketAppointList) throws Exception {
                        return myMarketAppointList;
                    }
                })
                .subscribe(new ApiSubscriber<MyMarketAppointList>() {
                    @Override
                    public void onData(MyMarketAppointList myMarketAppointList) {
                        LogUtils.error("请求我的预约列表结果为" + new Gson().toJson(myMarketAppointList));
                        // A page above 1 goes to the refreshed method; any other page, including 0
                        // or a negative value, goes to the initial one. For example, page 2
                        // refreshes and page 1 shows. params is read when the response arrives, so
                        // changing it after the call changes this choice.
                        if (params.getPage() > 1) {
                            view.showRefreshedMyMarketAppointments(myMarketAppointList);
                        } else {
                            view.showMyMarketAppointments(myMarketAppointList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The same page rule as onData, with null instead of data, so each view
                        // method must accept null as a failed load.
                        if (params.getPage() > 1) {
                            view.showRefreshedMyMarketAppointments(null);
                        } else {
                            view.showMyMarketAppointments(null);
                        }
                        Log.i("PetAppointListPresenter", "onFail: " + e.getMessage());
                    }
                });
    }


}

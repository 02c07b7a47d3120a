/*
 * Requests a page of doctors from DoctorListApi and hands the HealthBean result, or null on
 * failure, to the view. Each loadList call builds one Rx chain: RxSchedulers' transformer, the
 * view's lifecycle binding, an identity map, and an ApiSubscriber. The subscriber picks the view
 * method from the page number in the same postBody.
 */
package com.valnotix.pet.health;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.util.LogUtils;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import com.google.gson.Gson;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class HealthListPresenter extends BasePresenter<HealthListContract.View2> implements HealthListContract.Presenter {

    /**
     * Set once by the injected constructor and used for every request.
     */
    DoctorListApi service;

    @Inject
    public HealthListPresenter(DoctorListApi service) {
        this.service = service;
    }

    @Override
    public void loadList(HealListParam postBody) {

        service.getDoctorList(postBody)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                //将返回的数据转化成HealthBean，如果有其他需求（判断是否为空，是否正确返回数据，等等都可以包括在里面，下面subscribe中就是统一处理）
                .map(new Function<HealthBean, HealthBean>() {
                    @Override
                    public HealthBean apply(@NonNull HealthBean o) throws Exception {
                        return o;
                    }
                }).subscribe(new ApiSubscriber<HealthBean>() {
            @Override
            public void onData(HealthBean homeBean) {
                LogUtils.error("请求医生列表结果为"+new Gson().toJson(homeBean));
                // Page 1 goes to showHealth, and page 2 or more goes to showHealthDetail; a page
                // of 0 also takes the showHealth path.
                if (postBody.getPage() > 1) {
                    view.showHealthDetail(homeBean);
                } else {
                    view.showHealth(homeBean);
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // A failure uses the same page split but passes null, so both view methods must
                // accept a null bean.
                if (postBody.getPage() > 1) {
                    view.showHealthDetail(null);
                } else {
                    view.showHealth(null);
                }
                Log.i("PetHealthListPresenter", "onFail: " + t.getMessage());
            }
        });
    }
}

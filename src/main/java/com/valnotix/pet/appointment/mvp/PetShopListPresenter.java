/*
 * Loads a page of pet shops through PetShopListModel and routes the result to one of two view
 * methods by page number. The Observable passes through the RxSchedulers transformer, the view's
 * lifecycle transformer and an identity map. An ApiSubscriber then logs the body as JSON and
 * delivers it, or delivers null to the same method on failure.
 */
package com.valnotix.pet.appointment.mvp;

import android.annotation.SuppressLint;
import android.util.Log;

import com.valnotix.pet.appointment.petservice.ServicePetShopList;
import com.valnotix.pet.health.HealListParam;

import javax.inject.Inject;

import api.ApiSubscriber;
import api.RxSchedulers;
import io.reactivex.functions.Function;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

public class PetShopListPresenter extends BasePresenter<ServicePetShopContract.View2> implements ServicePetShopContract.Presenter {

    PetShopListModel model;

    @Inject
    public PetShopListPresenter(PetShopListModel model) {
        this.model = model;
    }

    @Override
    public void loadPetShops(HealListParam params) {
        // view comes from BasePresenter and must be attached before this call, or this line throws
        // NullPointerException.
        this.model.fetchPetShopList(params)
                .compose(RxSchedulers.<ServicePetShopList>getTransformer())
                .compose(this.view.bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // Identity step: apply casts the raw item to ServicePetShopList, and map
                        // returns it unchanged.
                        return map((ServicePetShopList) o);
                    }

                    public ServicePetShopList map(@io.reactivex.annotations.NonNull ServicePetShopList servicePetShopList) throws Exception {
                        return servicePetShopList;
                    }
                })
                .subscribe(new ApiSubscriber<ServicePetShopList>() {
                    @Override
                    public void onData(ServicePetShopList servicePetShopList) {
                        LogUtils.error("请求我的预约列表结果为" + new Gson().toJson(servicePetShopList));
                        // A page above 1 goes to showRefreshedPetShops; pages 1, 0 or negative go
                        // to showPetShops. For example, page 2 refreshes and page 1 shows. params
                        // is read when the response arrives, so mutating it after the call changes
                        // the choice.
                        if (params.getPage() > 1) {
                            view.showRefreshedPetShops(servicePetShopList);
                        } else {
                            view.showPetShops(servicePetShopList);
                        }
                    }

                    // Android lint flags log tags longer than 23 characters, and the tag below is
                    // 27, so the check is suppressed for this method.
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onFailure(Throwable e) {
                        // Same page rule as onData, with null, so both view methods must accept
                        // null as a failed load.
                        if (params.getPage() > 1) {
                            view.showRefreshedPetShops(null);
                        } else {
                            view.showPetShops(null);
                        }
                        Log.i("PetServiceShopListPresenter", "onFail: " + e.getMessage());
                    }
                });
    }

}

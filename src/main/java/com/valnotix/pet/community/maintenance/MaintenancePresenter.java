/*
 * Fetches one page of maintenance items for a pet type from PetCuringManager and passes the result
 * to the view. Before subscribing, the request is scheduled through RxSchedulers and bound to the
 * view's lifecycle. The page number decides whether the view replaces or extends its list. A
 * failure sends null down the same two paths and logs the error message.
 */
package com.valnotix.pet.community.maintenance;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.mine.PetTypesBean;

import api.ApiSubscriber;
import api.PetCuringManager;
import api.RxSchedulers;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class MaintenancePresenter extends BasePresenter<MaintenanceContract.View2> implements MaintenanceContract.Presenter {
    PetCuringManager service;

    @Inject
    public MaintenancePresenter(PetCuringManager service1) {
        super();
        this.service = service1;
    }

    @Override
    public void loadMaintenance(int page,PetTypesBean petType) {



        // view is dereferenced while this chain is being built, so it must already be attached
        // when loadMaintenance is called.
        service.getCuringItems(page,petType)
                .compose(RxSchedulers.getTransformer())//线程调度器
                .compose(view.bindToLifecycle2())//生命周期绑定
                .map(new Function<MaintenanceItemBean, MaintenanceItemBean>() {
                    // This mapping returns its input unchanged.
                    @Override
                    public MaintenanceItemBean apply(@io.reactivex.annotations.NonNull MaintenanceItemBean mountendItemBean) throws Exception {
                        return mountendItemBean;
                    }
                })
                .subscribe(new ApiSubscriber<MaintenanceItemBean>() {
                    @Override
                    public void onData(MaintenanceItemBean mountendItemBean) {
                        // Any page of 1 or below, including 0, goes to showItems; only higher
                        // pages append. For example, page 2 is added after what page 1 showed.
                        if(page>1){
                            view.appendItems(mountendItemBean);
                        } else{
                            view.showItems(mountendItemBean);
                        }
                    }
                    @Override
                    public void onFailure(Throwable t) {
                        // On failure the same page split applies: an error on page 1 reaches
                        // showItems(null), and an error on a later page reaches appendItems(null).
                        if(page>1){
                            view.appendItems(null);
                        } else{
                            view.showItems(null);
                        }
                        Log.i("MaintenancePresenter", "onFail: " + t.getMessage());
                    }
                });

    }


}

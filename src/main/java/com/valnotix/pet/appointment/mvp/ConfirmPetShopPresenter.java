/*
 * Loads a shop's work times from ConfirmPetShopModel and pushes them into the attached view. The
 * model's Observable passes through the shared RxSchedulers transformer, the view's lifecycle
 * transformer and an identity map before an ApiSubscriber receives it; success and failure both
 * end in showWorkTime.
 */
package com.valnotix.pet.appointment.mvp;

import android.util.Log;

import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.mine.petshop.WorkTimeBean;

import javax.inject.Inject;

import api.ApiSubscriber;
import api.RxSchedulers;
import io.reactivex.functions.Function;
import com.valnotix.pet.base.BasePresenter;

public class ConfirmPetShopPresenter extends BasePresenter<ConfirmPetShopContract.View2> implements ConfirmPetShopContract.Presenter{

    ConfirmPetShopModel model;

    @Inject
    public ConfirmPetShopPresenter(ConfirmPetShopModel model) {
        this.model = model;
    }

    @Override
    public void loadWorkTime(HealListParam params) {
        // view is read here from BasePresenter, so a view must be attached before loadWorkTime is
        // called, or this line throws NullPointerException.
        this.model.fetchWorkTime(params)
                .compose(RxSchedulers.<WorkTimeBean>getTransformer())
                .compose(this.view.bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // Identity step: apply casts the raw item to WorkTimeBean, and map returns
                        // it unchanged.
                        return map((WorkTimeBean) o);
                    }

                    public WorkTimeBean map(@io.reactivex.annotations.NonNull WorkTimeBean workTime) throws Exception {
                        return workTime;
                    }
                })
                .subscribe(new ApiSubscriber<WorkTimeBean>() {
                    @Override
                    public void onData(WorkTimeBean workTime) {
                        view.showWorkTime(workTime);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the view gets null, so showWorkTime has to treat null as a
                        // failed load. The message is only logged, and a null message prints as
                        // "null".
                        view.showWorkTime(null);
                        Log.i("TimeListPresenter", "onFail: " + e.getMessage());
                    }
                });
    }
}

/*
 * Loads a shop's work-time list through TimeListApi and hands the result to the attached view.
 * loadTimeList needs a view attached in the BasePresenter field view, because it binds the request
 * to that view's lifecycle and reports back to it. Success and failure both end in showTimeList.
 */
package com.valnotix.pet.mine.petshop;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.health.HealListParam;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class TimeListPresenter extends BasePresenter<TimeListContract.View2> implements TimeListContract.Presenter {

    TimeListApi api;

    @Inject
    public TimeListPresenter(TimeListApi api) {
        this.api = api;
    }

    @Override
    public void loadTimeList(HealListParam param) {
        // The scheduler transformer is applied before the lifecycle binding, and the map step
        // passes each WorkTimeBean through unchanged.
        api.getTimeList(param)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return toWorkTime((WorkTimeBean) o);
                    }

                    public WorkTimeBean toWorkTime(@NonNull WorkTimeBean bean) throws Exception {
                        return bean;
                    }
                }).subscribe(new ApiSubscriber<WorkTimeBean>() {
            @Override
            public void onData(WorkTimeBean bean) {
                view.showTimeList(bean);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the view gets null, so showTimeList has to handle a null bean as the
                // error case.
                view.showTimeList(null);
                Log.i("TimeListPresenter", "onFail: " + t.getMessage());
            }
        });
    }


}

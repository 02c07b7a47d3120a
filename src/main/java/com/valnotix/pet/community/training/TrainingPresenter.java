/*
 * Fetches one page of training videos through TrainingApi and forwards the result to the view.
 * loadVideos runs the request through the shared RxSchedulers transformer and the view's
 * bindToLifecycle2, then subscribes with an ApiSubscriber. Both the data and the failure callbacks
 * pick the view method from the page number. A failure passes null to that method, so the view
 * must accept null as a result.
 */
package com.valnotix.pet.community.training;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.util.LogUtils;

import api.ApiSubscriber;
import api.RxSchedulers;
import api.TrainingApi;

import javax.inject.Inject;

public class TrainingPresenter extends BasePresenter<TrainingContract.View2>
        implements TrainingContract.Presenter {

    private TrainingApi model;

    @Inject
    TrainingPresenter(TrainingApi model) {
        this.model = model;
    }

    /**
     * 加载视频
     */
    @Override
    public void loadVideos(int page, GetVideoBean getVideoBean) {
        model.listTraining(page, getVideoBean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(basePageResultBase -> basePageResultBase)
                .subscribe(
                        new ApiSubscriber<VideoDetailBean>() {
                            @Override
                            public void onData(VideoDetailBean bean) {
                                // Page 1 goes to showVideos, while pages 2, 3 and later go to
                                // showMoreVideos; page 0 or a negative page also goes to
                                // showVideos.
                                if (page > 1) {
                                    view.showMoreVideos(bean);
                                } else {
                                    view.showVideos(bean);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                LogUtils.error("异常" + e.getMessage());
                                // A failed page still reaches the view, as null, through the same
                                // method a success for that page number would use.
                                if (page > 1) {
                                    view.showMoreVideos(null);
                                } else {
                                    view.showVideos(null);
                                }
                                Log.i("TrainingPresenter", "onFail: " + e.getMessage());
                            }
                        });
    }

}

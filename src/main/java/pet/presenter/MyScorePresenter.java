/*
 * Requests the user's points through PointApi with a PetTypesBean and passes the result to the
 * view's showPoints. On any error it passes null, so the view gets one callback either way.
 */
package pet.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.MyScoreBean;
import com.valnotix.pet.util.LogUtils;
import io.reactivex.annotations.NonNull;
import pet.api.PointApi;
import pet.contract.PointContract;

import javax.inject.Inject;

public class MyScorePresenter extends BasePresenter<PointContract.PointView> implements PointContract.PointPresenter {
    @Inject
    public MyScorePresenter(PointApi model) {
        this.model = model;
    }

    PointApi model;

    @Override
    public void loadPoints(PetTypesBean requestBean) {
        // Requires an attached view, since bindToLifecycle2 is called on it while the chain is
        // assembled.
        model.fetchPoints(requestBean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new io.reactivex.functions.Function() {
                    // Identity mapping after an unchecked cast; a response of another type fails
                    // here and ends in onFailure rather than onData.
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return passThrough((MyScoreBean) o);
                    }

                    public MyScoreBean passThrough(@NonNull MyScoreBean bean) throws Exception {
                        return bean;
                    }
                }
                )
                .subscribe(new ApiSubscriber<MyScoreBean>() {
                    @Override
                    public void onData(MyScoreBean myScoreBean) {
                        // Logs the code and message at error level on every success before
                        // forwarding the bean.
                        LogUtils.error("查询我的积分结果为"+myScoreBean.getCode()+"\r\n"+myScoreBean.getMessage());
                        view.showPoints(myScoreBean);
                    }

                            @Override
                            public void onFailure(Throwable t) {
                                // null is the view's only sign of failure; the log keeps just the
                                // throwable's message, at info level.
                                view.showPoints(null);
                                Log.i("MyScorePresenter", "onFail: " + t.getMessage());
                            }
                        }

                );
    }
}

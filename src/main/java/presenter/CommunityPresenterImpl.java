/*
 * Loads one page of the community feed through CommunityModel and passes it to the attached view.
 * The model's observable goes through the shared scheduler transformer, the view's lifecycle
 * transformer and an identity mapping, then into an ApiSubscriber. The subscriber logs a short
 * summary and calls showFirstPage or showNextPage depending on the page, and on failure sends null
 * to the same callback.
 */
package presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.message.community.BackCommuniteBean;
import com.valnotix.pet.message.community.GetCommuniteBean;
import com.valnotix.pet.util.LogUtils;
import contract.CommunityContract;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;
import model.CommunityModel;

import javax.inject.Inject;

public class CommunityPresenterImpl extends BasePresenter<CommunityContract.CommunityView> implements CommunityContract.CommunityPresenter {
    CommunityModel service;

    @Inject
    public CommunityPresenterImpl(CommunityModel service) {
        this.service = service;
    }

    @Override
    public void requestCommunity(int page, GetCommuniteBean getCommuniteBean) {
        // view is read while the chain is built, so it must be attached first or this call throws
        // NullPointerException.
        service.load(page, getCommuniteBean)
                .compose(RxSchedulers.<BackCommuniteBean>getTransformer())
                .compose(view.<BackCommuniteBean>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return map((BackCommuniteBean) o);
                    }

                    public BackCommuniteBean map(@NonNull BackCommuniteBean bean) throws Exception {
                        return bean;
                    }
                })
                .subscribe(new ApiSubscriber<BackCommuniteBean>() {
                    @Override
                    public void onData(BackCommuniteBean backCommuniteBean) {
                        // Logs the code, the message and the size of the data list instead of the
                        // whole JSON body.
                        LogUtils.error("社区消息通知结果为" + backCommuniteBean.getCode() + "\r\n" + backCommuniteBean.getMessage() + backCommuniteBean.getData().size());
                        // The captured page decides the target: page 2 and above go to
                        // showNextPage, and page 1 or lower goes to showFirstPage.
                        if (page > 1) {
                            view.showNextPage(backCommuniteBean);
                        } else {
                            view.showFirstPage(backCommuniteBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                        // Failure uses the same page test, so the view tells a failed load apart
                        // by receiving null.
                        if (page > 1) {
                            view.showNextPage(null);
                        } else {
                            view.showFirstPage(null);
                        }
                        Log.i("AttentionPresenter", "onFail: " + throwable.getMessage());

                    }
                });
    }
}

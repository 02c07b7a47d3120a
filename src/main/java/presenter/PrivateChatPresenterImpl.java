/*
 * Loads one page of private chat messages through PrivateChatModel and delivers it to the attached
 * view. The model's observable goes through the shared scheduler transformer, the view's lifecycle
 * transformer and an identity mapping, then into an ApiSubscriber. Its callbacks log the response
 * and pick showFirstPage or showNextPage by page number, and the failure path passes null to the
 * same choice.
 */
package presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;
import contract.PrivateChatContract;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;
import model.PrivateChatModel;

import javax.inject.Inject;

public class PrivateChatPresenterImpl extends BasePresenter<PrivateChatContract.PrivateChatView> implements PrivateChatContract.PrivateChatPresenter {
    PrivateChatModel service;

    @Inject
    public PrivateChatPresenterImpl(PrivateChatModel service) {
        this.service = service;
    }

    @Override
    public void requestPrivateChats(int page, GetMessageBean getMessageBean) {
        // The inherited view field is read during chain assembly, so a view must already be
        // attached or this call throws NullPointerException.
        service.load(page, getMessageBean)
                .compose(RxSchedulers.<GetPrivateMsgBean>getTransformer())
                .compose(view.<GetPrivateMsgBean>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return map((GetPrivateMsgBean) o);
                    }

                    public GetPrivateMsgBean map(@NonNull GetPrivateMsgBean bean) throws Exception {
                        return bean;
                    }
                })
                .subscribe(new ApiSubscriber<GetPrivateMsgBean>() {
                    @Override
                    public void onData(GetPrivateMsgBean responseBean) {

                        // Serializes the whole response to JSON with a new Gson instance for the
                        // log.
                        LogUtils.error("请求聊天用户列表为" + new Gson().toJson(responseBean));


                        // page is captured from the call, so page 1 or 0 goes to showFirstPage and
                        // page 2 goes to showNextPage.
                        if (page > 1) {
                            view.showNextPage(responseBean);
                        } else {
                            view.showFirstPage(responseBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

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

/*
 * Requests one page of community messages from CommunityMessageModel and delivers it to the
 * attached view. The observable is composed with the shared scheduler transformer and the view's
 * lifecycle transformer, mapped through an identity step, and subscribed with an ApiSubscriber.
 * The success and failure callbacks both route by page number, and the failure path sends null
 * instead of a response.
 */
package presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;
import contract.CommunityMessageContract;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;
import model.CommunityMessageModel;

import javax.inject.Inject;

public class CommunityMessagePresenterImpl extends BasePresenter<CommunityMessageContract.CommunityMessageView> implements CommunityMessageContract.CommunityMessagePresenter {
    CommunityMessageModel service;

    @Inject
    public CommunityMessagePresenterImpl(CommunityMessageModel service) {
        this.service = service;
    }

    @Override
    public void requestCommunityMessages(int page, GetMessageBean requestCommunityMessages) {
        // The inherited view field is dereferenced while the chain is assembled, so a view must
        // already be attached when this is called.
        service.load(page, requestCommunityMessages)
                .compose(RxSchedulers.<BackMessage>getTransformer())
                .compose(view.<BackMessage>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return map((BackMessage) o);
                    }

                    public BackMessage map(@NonNull BackMessage message) throws Exception {
                        return message;
                    }
                })
                .subscribe(new ApiSubscriber<BackMessage>() {
                    @Override
                    public void onData(BackMessage backCommuniteBean) {

                        // Logs the full response as JSON before it reaches the view.
                        LogUtils.error("请求社区消息结果为" + new Gson().toJson(backCommuniteBean));
                        // Uses the page this request was made with: page 1 (or 0) reaches
                        // showFirstPage, and page 3 reaches showNextPage.
                        if (page > 1) {
                            view.showNextPage(backCommuniteBean);
                        } else {
                            view.showFirstPage(backCommuniteBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                        // The failure path mirrors the success routing, so a failed page 2 calls
                        // showNextPage(null).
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

/*
 * Requests one page of message notices from MessageNoticeModel and forwards it to the attached
 * view. The observable is composed with the shared scheduler transformer and the view's lifecycle
 * transformer, mapped through an identity step, and subscribed with an ApiSubscriber. Unlike most
 * of the other presenters it logs nothing on success, and on failure it sends null to the callback
 * chosen by page.
 */
package presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.GetMessageBean;
import contract.MessageNoticeContract;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;
import model.MessageNoticeModel;

import javax.inject.Inject;

public class MessageNoticePresenterImpl extends BasePresenter<MessageNoticeContract.MessageNoticeView> implements MessageNoticeContract.MessageNoticePresenter {
    MessageNoticeModel service;

    @Inject
    public MessageNoticePresenterImpl(MessageNoticeModel service) {
        this.service = service;
    }

    @Override
    public void requestNotices(int page, GetMessageBean getMessageBean) {
        // The view field is dereferenced while the chain is built, so a view must be attached
        // before this call.
        service.load(page, getMessageBean)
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
                    public void onData(BackMessage backRecommend) {
                        // Routes by the captured page: page 1 or lower goes to showFirstPage, and
                        // page 2 or higher goes to showNextPage.
                        if (page > 1) {
                            view.showNextPage(backRecommend);
                        } else {
                            view.showFirstPage(backRecommend);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                        // On failure, the same page test picks which callback receives null.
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

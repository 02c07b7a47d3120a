/*
 * Loads one page of the chat list through ChatListModel and hands the result to the attached view.
 * The model's observable passes through the shared RxSchedulers transformer, then the view's
 * lifecycle transformer, then an identity mapping, and ends in an ApiSubscriber. Its callbacks
 * pick showFirstPage or showNextPage by page number, and on failure the same test decides which
 * callback gets null.
 */
package presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.message.bean.BackMsgList;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;
import contract.ChatListContract;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;
import model.ChatListModel;

import javax.inject.Inject;

public class ChatListPresenterImpl extends BasePresenter<ChatListContract.ChatListView> implements ChatListContract.ChatListPresenter {
    ChatListModel service;

    @Inject
    public ChatListPresenterImpl(ChatListModel service) {
        this.service = service;
    }

    @Override
    public void requestChatList(int page, GetMessageBean getMessageBean) {
        // The chain is built from the inherited view field, so a view must be attached before this
        // call or it throws NullPointerException.
        service.load(page, getMessageBean)
                .compose(RxSchedulers.<BackMsgList>getTransformer())
                .compose(view.<BackMsgList>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return map((BackMsgList) o);
                    }

                    public BackMsgList map(@NonNull BackMsgList list) throws Exception {
                        return list;
                    }
                })
                .subscribe(new ApiSubscriber<BackMsgList>() {
                    @Override
                    public void onData(BackMsgList responseBean) {

                        // Serializes the whole response to JSON with a new Gson on every result,
                        // just for the log.
                        LogUtils.error("请求聊天列表为" + new Gson().toJson(responseBean));


                        // page is captured from the call, so page 2 routes to showNextPage, while
                        // page 1 or anything lower, such as 0, routes to showFirstPage.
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

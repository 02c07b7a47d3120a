/*
 * Fetches one page of chat contacts through ContactModel and reports it to the attached view. The
 * observable is composed with the shared scheduler transformer and the view's lifecycle
 * transformer, passed through an identity mapping, and consumed by an ApiSubscriber. Its success
 * and failure callbacks choose between showFirstPage and showNextPage by page number, and failure
 * hands over null.
 */
package presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;
import contract.ContactContract;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;
import model.ContactModel;

import javax.inject.Inject;

public class ContactPresenterImpl extends BasePresenter<ContactContract.ContactView> implements ContactContract.ContactPresenter {
    ContactModel service;

    @Inject
    public ContactPresenterImpl(ContactModel service) {
        this.service = service;
    }

    @Override
    public void requestContacts(int page, GetMessageBean getMessageBean) {
        // Reads the inherited view field while the chain is assembled, so a view must be attached
        // before calling.
        service.load(page, getMessageBean)
                .compose(RxSchedulers.<ContactBean>getTransformer())
                .compose(view.<ContactBean>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return map((ContactBean) o);
                    }

                    public ContactBean map(@NonNull ContactBean bean) throws Exception {
                        return bean;
                    }
                })
                .subscribe(new ApiSubscriber<ContactBean>() {
                    @Override
                    public void onData(ContactBean responseBean) {

                        // Serializes the full contact response to JSON for the log on every
                        // result.
                        LogUtils.error("请求聊天用户列表为" + new Gson().toJson(responseBean));


                        // page is captured from the call: page 1, or any value of 1 or less, goes
                        // to showFirstPage, and page 4 goes to showNextPage.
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

/*
 * Loads one page of system messages through SystemMessageModel, using a PetTypesBean as the
 * request, and passes the result to the attached view. The observable goes through the shared
 * scheduler transformer, the view's lifecycle transformer and an identity mapping before an
 * ApiSubscriber handles it. Success logs the JSON and routes by page to showFirstPage or
 * showNextPage, and failure routes null the same way.
 */
package presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.message.system.MessageSystemBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;
import contract.SystemMessageContract;
import io.reactivex.functions.Function;
import io.reactivex.annotations.NonNull;
import model.SystemMessageModel;

import javax.inject.Inject;

public class SystemMessagePresenterImpl extends BasePresenter<SystemMessageContract.SystemMessageView> implements SystemMessageContract.SystemMessagePresenter {
    SystemMessageModel service;

    @Inject
    public SystemMessagePresenterImpl(SystemMessageModel service) {
        this.service = service;
    }

    @Override
    public void requestSystemMessages(int page, PetTypesBean petTypesBean) {
        // The view field is dereferenced while the chain is assembled, so a view must be attached
        // before calling.
        service.load(page, petTypesBean)
                .compose(RxSchedulers.<MessageSystemBean>getTransformer())
                .compose(view.<MessageSystemBean>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return map((MessageSystemBean) o);
                    }

                    public MessageSystemBean map(@NonNull MessageSystemBean bean) throws Exception {
                        return bean;
                    }
                })
                .subscribe(new ApiSubscriber<MessageSystemBean>() {
                    @Override
                    public void onData(MessageSystemBean messageSystemBean) {

                        // Logs the full response as JSON on every result.
                        LogUtils.error("系统消息结果为" + new Gson().toJson(messageSystemBean));

                        // The captured page picks the callback: page 1 or lower goes to
                        // showFirstPage, and page 2 or higher goes to showNextPage.
                        if (page > 1) {
                            view.showNextPage(messageSystemBean);
                        } else {
                            view.showFirstPage(messageSystemBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {

                        // Failure mirrors the success routing, so a failed page 3 reaches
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

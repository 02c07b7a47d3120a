/*
 * Uploads a picture described by an UploadPicBean through UploadApi and reports the
 * UploadFileBack, or null on error, to the view's showUploadResult.
 */
package pet.presenter;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.util.LogUtils;
import io.reactivex.annotations.NonNull;
import pet.api.UploadApi;
import pet.contract.UploadContract;

import javax.inject.Inject;

public class UploadPicPresenter extends BasePresenter<UploadContract.UploadView> implements UploadContract.UploadPresenter {

    /**
     * Assigned only by the injected constructor at the bottom of the class; uploadPic needs it
     * set.
     */
    UploadApi model;

    @Override
    public void uploadPic(UploadPicBean uploadPicBean) {
        // Each call starts one upload. The view must be attached, because bindToLifecycle2 is
        // invoked on it while the chain is assembled.
        model.uploadFile(uploadPicBean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new io.reactivex.functions.Function() {
                    // Pass-through map that casts to UploadFileBack and returns the same object; a
                    // failed cast is delivered to onFailure.
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return passThrough((UploadFileBack) o);
                    }

                    public UploadFileBack passThrough(@NonNull UploadFileBack back) throws Exception {
                        return back;
                    }
                }
                )
                .subscribe(new ApiSubscriber<UploadFileBack>() {
                    @Override
                    public void onData(UploadFileBack result) {
                        view.showUploadResult(result);
                    }

                            @Override
                            public void onFailure(Throwable t) {
                                // Unlike the other presenters, success is forwarded without
                                // logging, while failure logs the throwable and its message at
                                // error level.
                                view.showUploadResult(null);
                                LogUtils.error("throw exception----"+t.fillInStackTrace()+"\r\n"+t.getMessage());
                            }
                        }

                );
    }

    @Inject
    public UploadPicPresenter(UploadApi model) {
        this.model = model;
    }
}

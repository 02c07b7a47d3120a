/*
 * Declares the upload presenter and view: uploadPic takes the UploadPicBean that UploadApi sends,
 * and showUploadResult takes the UploadFileBack it returns.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;

public interface UploadContract {
    interface UploadPresenter extends BaseContract.Presenter<UploadView> {
        void uploadPic(UploadPicBean bean);
    }

    interface UploadView extends BaseContract.View2 {
        void showUploadResult(UploadFileBack uploadFileBack);
    }
}

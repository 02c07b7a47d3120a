/*
 * Defines the fans pairing of view and presenter: a single unpaged request with a GetFansBean,
 * answered through one showFans callback.
 */
package contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.GetFansBean;

public interface FansContract {

    interface FansView extends BaseContract.View2 {
        //公用失败 - 已经把结果统一成null

        void showFans(BackFansBean backFans);

    }

    interface FansPresenter extends BaseContract.Presenter<FansView> {
        void requestFans(GetFansBean getFansBean);
    }
}

/*
 * View2 requests plan detail with a PetRoomBean, while Presenter's showPlanDetail takes a
 * CleanBaseBean, so the result type differs from the request.
 */
package app.pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.device.bean.CleanBaseBean;
import com.valnotix.pet.device.bean.PetRoomBean;

public interface PetRoomPlanContract {

    interface View2 extends BaseContract.Presenter<Presenter> {

        void requestPlanDetail(PetRoomBean bean);
    }

    interface Presenter extends BaseContract.View2 {

        void showPlanDetail(CleanBaseBean bean);
    }
}

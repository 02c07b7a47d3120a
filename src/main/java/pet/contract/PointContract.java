/*
 * Declares the points presenter and view: loadPoints takes the PetTypesBean that
 * PointApi.fetchPoints sends, and showPoints takes the MyScoreBean it returns.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.MyScoreBean;

public interface PointContract {
    interface PointPresenter extends BaseContract.Presenter<PointView> {
        void loadPoints(PetTypesBean bean);
    }

    interface PointView extends BaseContract.View2 {
        void showPoints(MyScoreBean myScoreBean);
    }
}

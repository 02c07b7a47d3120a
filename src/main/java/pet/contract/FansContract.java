/*
 * Pairs the fans presenter with its view: loadFans ends in showFans for page 1 or below and in
 * showMoreFans above page 1, with null on failure.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.GetFansBean;

public interface FansContract {
    interface FansPresenter extends BaseContract.Presenter<FansView> {
        void loadFans(int page, GetFansBean getFansBean);
    }

    interface FansView extends BaseContract.View2 {
        void showFans(BackFansBean backFansBean);

        void showMoreFans(BackFansBean backFansBean);
    }
}

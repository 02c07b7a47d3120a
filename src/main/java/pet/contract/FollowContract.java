/*
 * Pairs the follow presenter with its view: loadFollows ends in showFollows for page 1 or below
 * and in showMoreFollows for higher pages, with null on failure.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;

public interface FollowContract {
    interface FollowPresenter extends BaseContract.Presenter<FollowView> {
        void loadFollows(int page, FocusBean focusBean);
    }

    interface FollowView extends BaseContract.View2 {
        void showFollows(FocusBackBean backTribeBean);

        void showMoreFollows(FocusBackBean backTribeBean);
    }
}

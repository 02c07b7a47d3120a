/*
 * Pairs a follow-list view with its presenter: the presenter takes a page number and a request
 * bean, and the view either replaces its list or appends to it.
 */
package app.attention.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;

public interface FocusContract {

    interface FocusView extends BaseContract.View2 {

        void showFollowList(FocusBackBean bean);

        void appendFollowList(FocusBackBean bean);

    }

    interface FocusPresenter extends BaseContract.Presenter<FocusView> {
        public void requestFollowList(int page, FocusBean bean);

    }

}

/*
 * Defines the community-feed pairing of view and presenter: the presenter loads one page from a
 * GetCommuniteBean and reports back through the view's first-page or next-page callback.
 */
package contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.message.community.BackCommuniteBean;
import com.valnotix.pet.message.community.GetCommuniteBean;

public interface CommunityContract {
    interface CommunityView extends BaseContract.View2 {
        //公用失败 - 已经把结果统一成null
        void showFirstPage(BackCommuniteBean backCommuniteBean);

        void showNextPage(BackCommuniteBean backCommuniteBean);



    }

    interface CommunityPresenter extends BaseContract.Presenter<CommunityContract.CommunityView> {
        void requestCommunity(int page, GetCommuniteBean getCommuniteBean);
    }
}

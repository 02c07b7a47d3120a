/*
 * Defines the community-message pairing of view and presenter: a paged request with a
 * GetMessageBean is answered with a BackMessage through either the first-page or the next-page
 * callback.
 */
package contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.GetMessageBean;

public interface CommunityMessageContract {

    interface CommunityMessageView extends BaseContract.View2 {
        //公用失败 - 已经把结果统一成null
        void showFirstPage(BackMessage backCommuniteBean);

        void showNextPage(BackMessage backCommuniteBean);



    }

    interface CommunityMessagePresenter extends BaseContract.Presenter<CommunityMessageContract.CommunityMessageView> {
        void requestCommunityMessages(int page, GetMessageBean requestCommunityMessages);
    }
}

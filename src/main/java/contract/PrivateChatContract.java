/*
 * Defines the private-chat pairing of view and presenter: a paged GetMessageBean request is
 * answered with a GetPrivateMsgBean through the first-page or next-page callback.
 */
package contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;

public interface PrivateChatContract {
    interface PrivateChatView extends BaseContract.View2 {
        //公用失败 - 已经把结果统一成null
        void showFirstPage(GetPrivateMsgBean responseBean);

        void showNextPage(GetPrivateMsgBean responseBean);



    }

    interface PrivateChatPresenter extends BaseContract.Presenter<PrivateChatView> {
        void requestPrivateChats(int page, GetMessageBean getMessageBean);
    }
}

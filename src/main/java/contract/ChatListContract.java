/*
 * Defines the chat-list pairing of view and presenter: the presenter takes a page number and
 * request bean, and answers through the view's first-page or next-page callback.
 */
package contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.message.bean.BackMsgList;
import com.valnotix.pet.message.bean.GetMessageBean;

public interface ChatListContract {
    interface ChatListView extends BaseContract.View2 {
        //公用失败 - 已经把结果统一成null
        void showFirstPage(BackMsgList backCommuniteBean);

        void showNextPage(BackMsgList backCommuniteBean);



    }

    interface ChatListPresenter extends BaseContract.Presenter<ChatListView> {
        void requestChatList(int page, GetMessageBean getMessageBean);
    }
}

/*
 * Defines the message-notice pairing of view and presenter: the presenter loads one page of
 * notices and answers through the view's first-page or next-page callback.
 */
package contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.GetMessageBean;

public interface MessageNoticeContract {
    interface MessageNoticeView extends BaseContract.View2 {
        //公用失败 - 已经把结果统一成null
        void showFirstPage(BackMessage backMessage);

        void showNextPage(BackMessage backMessage);



    }

    interface MessageNoticePresenter extends BaseContract.Presenter<MessageNoticeContract.MessageNoticeView> {
        void requestNotices(int page, GetMessageBean getMessageBean);
    }
}

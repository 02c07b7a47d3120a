/*
 * Defines the system-message pairing of view and presenter: the presenter's paged request takes a
 * PetTypesBean, and results come back as MessageSystemBean through the first-page or next-page
 * callback.
 */
package contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.message.system.MessageSystemBean;
import com.valnotix.pet.mine.PetTypesBean;

public interface SystemMessageContract {

    interface SystemMessageView extends BaseContract.View2 {
        //公用失败 - 已经把结果统一成null
        void showFirstPage(MessageSystemBean messageSystemBean);

        void showNextPage(MessageSystemBean messageSystemBean);



    }

    interface SystemMessagePresenter extends BaseContract.Presenter<SystemMessageContract.SystemMessageView> {
        void requestSystemMessages(int page, PetTypesBean getMessageBean);
    }
}

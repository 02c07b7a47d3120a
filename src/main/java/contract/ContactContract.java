/*
 * Defines the contacts pairing of view and presenter: the presenter loads one page of contacts and
 * answers through the view's first-page or next-page callback.
 */
package contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.message.bean.GetMessageBean;

public interface ContactContract {
    interface ContactView extends BaseContract.View2 {
        //公用失败 - 已经把结果统一成null
        void showFirstPage(ContactBean backCommuniteBean);

        void showNextPage(ContactBean backCommuniteBean);



    }

    interface ContactPresenter extends BaseContract.Presenter<ContactView> {
        void requestContacts(int page, GetMessageBean getMessageBean);
    }
}

/*
 * Pairs the blacklist presenter with its view: loadBlacklist starts a request, and
 * BlacklistPresenterImpl answers through showBlacklist for page 1 or below and through
 * showMoreBlacklist for higher pages, passing null on failure.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;

public interface BlacklistContract {
    interface BlacklistPresenter extends BaseContract.Presenter<BlacklistView> {
        void loadBlacklist(int page, GetMessageBean getMessageBean);
    }

    interface BlacklistView extends BaseContract.View2 {
        void showBlacklist(GetPrivateMsgBean backTribeBean);

        void showMoreBlacklist(GetPrivateMsgBean backTribeBean);
    }
}

/*
 * Pairs View2, which requests member data with a DevMembersData, and Presenter, which receives a
 * DevMembersData through showDevMembers.
 */
package app.pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.device.bean.DevMembersData;

public interface AlreadyBindContract {

    interface View2 extends BaseContract.Presenter<Presenter> {

        void requestDevMembers(DevMembersData bean);
    }

    interface Presenter extends BaseContract.View2 {

        void showDevMembers(DevMembersData bean);
    }
}

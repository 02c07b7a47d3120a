/*
 * View2 requests user devices with a PetTypesBean, and Presenter's showUserDevices receives a
 * DevicesBean. BaseContract.Presenter is parameterized with this Presenter.
 */
package app.pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.device.bean.DevicesBean;
import com.valnotix.pet.mine.PetTypesBean;

public interface UserDevicesContract {

    interface View2 extends BaseContract.Presenter<Presenter> {

        void requestUserDevices(PetTypesBean bean);
    }

    interface Presenter extends BaseContract.View2 {

        void showUserDevices(DevicesBean bean);
    }
}

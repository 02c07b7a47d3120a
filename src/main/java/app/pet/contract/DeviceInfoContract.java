/*
 * View2 asks for device info with a PetTypesBean, and Presenter is handed the resulting
 * DevicesInfoBean via showDeviceInfo. View2 is typed by Presenter.
 */
package app.pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.device.bean.DevicesInfoBean;
import com.valnotix.pet.mine.PetTypesBean;

public interface DeviceInfoContract {

    interface View2 extends BaseContract.Presenter<Presenter> {

        void requestDeviceInfo(PetTypesBean bean);
    }

    interface Presenter extends BaseContract.View2 {

        void showDeviceInfo(DevicesInfoBean bean);
    }
}

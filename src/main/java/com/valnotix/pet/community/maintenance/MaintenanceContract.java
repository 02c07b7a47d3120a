/*
 * Pairs the maintenance screen with its presenter: the presenter loads one page of items for a pet
 * type, and the view either shows them fresh or appends them.
 */
package com.valnotix.pet.community.maintenance;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.mine.PetTypesBean;

public interface MaintenanceContract {
    //继承BaseContract.View2
    interface View2 extends BaseContract.View2 {
         void showItems(MaintenanceItemBean mountendItemBeen);
        void appendItems(MaintenanceItemBean mountendItemBeen);

    }

    interface Presenter extends BaseContract.Presenter<MaintenanceContract.View2> {
        void loadMaintenance(int page,PetTypesBean petTypesBean);
    }
}

/*
 * Defines the contract for the time-list screen: the presenter loads with a HealListParam, and the
 * view receives the resulting WorkTimeBean.
 */
package com.valnotix.pet.mine.petshop;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.health.HealListParam;

public interface TimeListContract {
    interface View2 extends BaseContract.View2 {
        void showTimeList(WorkTimeBean bean);
    }


    interface Presenter extends BaseContract.Presenter<View2> {
        void loadTimeList(HealListParam param);
    }
}

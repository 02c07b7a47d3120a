/*
 * Pairs the shop-confirmation presenter with its view: loadWorkTime requests work times for the
 * given parameters, and the view receives the result, or null on failure, through showWorkTime.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.mine.petshop.WorkTimeBean;

import com.valnotix.pet.base.BaseContract;

public interface ConfirmPetShopContract {

    interface Presenter extends BaseContract.Presenter<ConfirmPetShopContract.View2> {
        void loadWorkTime(HealListParam params);
    }

    interface View2 extends BaseContract.View2 {

        void showWorkTime(WorkTimeBean workTimeBean);
    }
}

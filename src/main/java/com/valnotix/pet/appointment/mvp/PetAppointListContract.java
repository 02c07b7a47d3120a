/*
 * Declares the same presenter and view methods as PetAppointContract under a separate type.
 * PetAppointListPresenter implements its Presenter and chooses between the two view methods by
 * page number.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.health.HealListParam;

import com.valnotix.pet.base.BaseContract;

/**
 * @Describetion 宠物预约列表契约类
 */
public interface PetAppointListContract {

    interface Presenter extends BaseContract.Presenter<PetAppointListContract.View2> {
        void loadAppointments(HealListParam params);
    }

    interface View2 extends BaseContract.View2 {

        void showAppointments(PetAppointBean appointmentList);

        void showRefreshedAppointments(PetAppointBean publicResults);
    }
}

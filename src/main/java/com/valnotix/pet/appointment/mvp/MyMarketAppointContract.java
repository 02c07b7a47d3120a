/*
 * Pairs the market appointment-list presenter with its view: loadMyMarketAppointments takes page
 * parameters. The view has separate methods for an initial list and a refreshed list, and the
 * presenter picks one by page number, passing null on failure.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.health.HealListParam;

import com.valnotix.pet.base.BaseContract;

/**
 * @Describetion 宠物预约列表契约类
 */
public interface MyMarketAppointContract {

    interface Presenter extends BaseContract.Presenter<MyMarketAppointContract.View2> {
        void loadMyMarketAppointments(HealListParam params);

    }

    interface View2 extends BaseContract.View2 {

        void showMyMarketAppointments(MyMarketAppointList myMarketAppointList);

        void showRefreshedMyMarketAppointments(MyMarketAppointList myMarketAppointList);
    }
}

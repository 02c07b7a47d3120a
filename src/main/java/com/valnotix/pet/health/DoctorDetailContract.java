/*
 * Pairs a view that shows one DoctorDetailBean with a presenter that loads doctors from a
 * HealListParam body.
 */
package com.valnotix.pet.health;

import com.valnotix.pet.base.BaseContract;

public interface DoctorDetailContract {
    public interface View2 extends BaseContract.View2 {

        void showDoctorDetail(DoctorDetailBean data);
    }

    public interface Presenter extends BaseContract.Presenter<View2> {

        void loadDoctors(HealListParam postBody);
    }
}

/*
 * Pairs the presenter side, which takes a HealListParam request, with the view side, which
 * receives the resulting HospitalDetailBean; the presenter is typed to that view.
 */
package com.valnotix.pet.appointment;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.health.HealListParam;

public interface HospitalDetailContract {
    interface HospitalDetailAction extends BaseContract.Presenter<HospitalDetailView> {
        void requestHospitalDetail(HealListParam params);
    }

    interface HospitalDetailView extends BaseContract.View2 {
        void showHospitalDetail(HospitalDetailBean hospitalDetailBean);
    }
}

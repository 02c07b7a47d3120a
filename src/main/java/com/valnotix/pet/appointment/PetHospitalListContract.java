package com.valnotix.pet.appointment;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.health.HealListParam;

public interface PetHospitalListContract {
    interface PetHospitalListAction extends BaseContract.Presenter<PetHospitalListView> {
        void requestPetHospitalList(HealListParam params);
    }

    /**
     * showPetHospital (page 1) and showPetHospitalDetail (later pages) get null when the list
     * request fails, so implementations must accept a null bean.
     */
    interface PetHospitalListView extends BaseContract.View2 {
        void showPetHospital(PetHospitalBean hospitalBean);

        void showPetHospitalDetail(PetHospitalBean hospitalBean);
    }
}

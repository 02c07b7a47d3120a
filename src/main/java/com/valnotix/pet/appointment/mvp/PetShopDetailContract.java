/*
 * Pairs the pet-shop detail presenter with its view: loadPetShopDetail requests one shop's details
 * for the given parameters. The view receives a PetShopDetailBean, or null on failure, through
 * showPetShopDetail.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.appointment.PetShopDetailBean;
import com.valnotix.pet.health.HealListParam;

import com.valnotix.pet.base.BaseContract;

/**
 * @Describetion 宠物机构详情契约类
 */
public interface PetShopDetailContract {

    interface Presenter extends BaseContract.Presenter<PetShopDetailContract.View2> {
        void loadPetShopDetail(HealListParam params);

    }

    interface View2 extends BaseContract.View2 {

        void showPetShopDetail(PetShopDetailBean petShopDetailBean);
    }
}

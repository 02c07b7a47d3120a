/*
 * Pairs the pet-shop list presenter with its view: loadPetShops takes page parameters. The view
 * has separate methods for an initial list and a refreshed list of ServicePetShopList, and
 * PetShopListPresenter picks between them by page number, passing null on failure.
 */
package com.valnotix.pet.appointment.mvp;

import com.valnotix.pet.appointment.petservice.ServicePetShopList;
import com.valnotix.pet.health.HealListParam;

import com.valnotix.pet.base.BaseContract;

/**
 * @Describetion 宠物机构列表契约类
 */
public interface ServicePetShopContract {

    interface Presenter extends BaseContract.Presenter<ServicePetShopContract.View2> {
        void loadPetShops(HealListParam params);

    }

    interface View2 extends BaseContract.View2 {

        void showPetShops(ServicePetShopList petShopList);

        void showRefreshedPetShops(ServicePetShopList servicePetShopList);
    }
}

/*
 * Defines the doctor-list view and presenter; HealthListPresenter sends pages up to 1 to
 * showHealth and higher pages to showHealthDetail.
 */
package com.valnotix.pet.health;

import com.valnotix.pet.base.BaseContract;

public interface HealthListContract {

    public interface View2 extends BaseContract.View2 {

        void showHealth(HealthBean data);
        void showHealthDetail(HealthBean detailBean);
    }

    public interface Presenter extends BaseContract.Presenter<View2> {

        void loadList(HealListParam postBody);
    }
}

/*
 * Pairs the pet-kind presenter with its view: each loadPetKinds leads to one showPetKinds call,
 * whose argument is null when the request fails.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.PetsCategory;

public interface PetKindContract {
    interface PetKindPresenter extends BaseContract.Presenter<PetKindView> {
        void loadPetKinds(PetTypesBean bean);
    }

    interface PetKindView extends BaseContract.View2 {
        void showPetKinds(PetsCategory petsCategory);
    }
}

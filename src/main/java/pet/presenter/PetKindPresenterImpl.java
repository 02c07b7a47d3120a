/*
 * Loads pet kinds for the view: loadPetKinds takes the PetKindApi Observable through the
 * RxSchedulers transformer, the view's lifecycle binding and an identity map, then reports once
 * through showPetKinds from the subscriber's onData or onFailure.
 */
package pet.presenter;

import android.util.Log;

import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.PetsCategory;
import com.valnotix.pet.base.BasePresenter;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import pet.api.PetKindApi;
import pet.contract.PetKindContract;

public class PetKindPresenterImpl extends BasePresenter<PetKindContract.PetKindView> implements PetKindContract.PetKindPresenter {

    PetKindApi api;

    @Inject
    public PetKindPresenterImpl(PetKindApi api) {
        this.api = api;
    }


    /**
     * bean is final but only passed straight to the api; view is dereferenced while building the
     * chain, so it must be set before this call.
     */
    @Override
    public void loadPetKinds(final PetTypesBean bean) {
        api.fetchPetKinds(bean)
                .compose(RxSchedulers.<PetsCategory>getTransformer())
                .compose(view.<PetsCategory>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        // Identity step: the item is cast to PetsCategory and returned unchanged.
                        return unwrap((PetsCategory) o);
                    }

                    public PetsCategory unwrap(@NonNull PetsCategory petsCategory) throws Exception {
                        return petsCategory;
                    }
                })
                .subscribe(new ApiSubscriber<PetsCategory>() {
                    @Override
                    public void onData(PetsCategory petsCategory) {
                        view.showPetKinds(petsCategory);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // null signals the failed request, so showPetKinds must accept null.
                        view.showPetKinds(null);
                        Log.i("AttentionPresenter", "onFail: " + t.getMessage());
                    }
                });
    }
}

/*
 * Loads the department list for the view: loadDepartments takes the DepartmentApi Observable
 * through the RxSchedulers transformer, the view's lifecycle binding and an identity map, then
 * reports through showDepartments from the subscriber's onData or onFailure.
 */
package pet.presenter;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.mine.apibean.Department;

import api.ApiSubscriber;
import api.RxSchedulers;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

import pet.api.DepartmentApi;
import pet.contract.DepartmentContract;

public class DepartmentPresenterImpl extends BasePresenter<DepartmentContract.DepartmentView> implements DepartmentContract.DepartmentPresenter {

    DepartmentApi api;

    @Inject
    public DepartmentPresenterImpl(DepartmentApi api) {
        this.api = api;
    }


    /**
     * view, inherited from BasePresenter, is dereferenced while the chain is built, so it must be
     * set before this is called or a NullPointerException follows.
     */
    @Override
    public void loadDepartments() {
        api.fetchDepartments()
                .compose(RxSchedulers.<Department>getTransformer())
                .compose(view.<Department>bindToLifecycle2())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        // Identity step: the item is cast to Department and returned unchanged.
                        return unwrap((Department) o);
                    }

                    public Department unwrap(@NonNull Department department) throws Exception {
                        return department;
                    }
                })
                .subscribe(new ApiSubscriber<Department>() {
                    @Override
                    public void onData(Department department) {
                        view.showDepartments(department);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // null tells the view the request failed, so showDepartments must accept
                        // null.
                        view.showDepartments(null);
                        Log.i("DepartMentPresenter", "onFail: " + t.getMessage());
                    }
                });
    }
}

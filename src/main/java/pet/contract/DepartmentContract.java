/*
 * Pairs the department presenter with its view: each loadDepartments leads to one showDepartments
 * call, whose argument is null when the request fails.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.mine.apibean.Department;

public interface DepartmentContract {
    interface DepartmentPresenter extends BaseContract.Presenter<DepartmentView> {
        void loadDepartments();
    }

    interface DepartmentView extends BaseContract.View2 {
        void showDepartments(Department department);
    }
}

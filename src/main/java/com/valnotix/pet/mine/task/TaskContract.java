/*
 * Pairs the task screen with its presenter: the presenter loads data and returns it through
 * showTaskList.
 */
package com.valnotix.pet.mine.task;

import com.valnotix.pet.base.BaseContract;

public interface TaskContract {

    interface TaskView extends BaseContract.View2 {
        void showTaskList(TaskBeanBack taskBean);
    }

    interface TaskPresenter extends BaseContract.Presenter<TaskView> {
        void loadData();
    }

}

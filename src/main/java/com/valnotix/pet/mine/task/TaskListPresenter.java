/*
 * Fetches the service list through TaskService and passes the result to the view. A response goes
 * to showTaskList unchanged, and a failure is reported as null so the view can show its error.
 */
package com.valnotix.pet.mine.task;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;

import com.valnotix.pet.base.BasePresenter;

import javax.inject.Inject;

public class TaskListPresenter extends BasePresenter<TaskContract.TaskView> implements TaskContract.TaskPresenter {

    TaskService taskService;

    @Inject
    public TaskListPresenter(TaskService taskService) {
        this.taskService = taskService;
    }

    @Override
    public void loadData() {
        taskService.getServiceList()
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(tempBean -> {
                    return tempBean;
                })
                .subscribe(new ApiSubscriber<TaskBeanBack>() {
                    @Override
                    public void onData(TaskBeanBack taskBean) {
                        view.showTaskList(taskBean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Null is the failure signal that MainTaskActivity.showTaskList turns into
                        // a toast and finish.
                        view.showTaskList(null);
                        Log.i("TaskListPresenter", "onFail: " + t.getMessage());
                    }
                });
    }
}

/*
 * Wraps the API client's task request for the service list; getInstance keeps one shared instance
 * created on first call.
 */
package com.valnotix.pet.mine.task;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TaskService {

    public static final String SERVICE_LIST_PATH = "api/getServiceList";

    private PetApiService apiClient;

    public static TaskService instance;

    /**
     * Later calls return the first instance and ignore their apiClient argument.
     */
    public static TaskService getInstance(PetApiService apiClient) {
        if (instance == null) {
            instance = new TaskService(apiClient);
        }
        return instance;
    }

    public TaskService(PetApiService apiClient) {
        this.apiClient = apiClient;
    }

    public Observable<TaskBeanBack> getServiceList() {
        return apiClient.getTask("https://api.example/pet/api/getServiceList/");
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskScope {

    }
}

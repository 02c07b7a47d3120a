/*
 * Fetches the department list: fetchDepartments calls the shared PetApiService's getDepartments
 * with a fixed endpoint and no request body, and getInstance lazily keeps one copy in a static
 * field.
 */
package pet.api;

import com.valnotix.pet.mine.apibean.Department;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DepartmentApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/hospital/serviceNameList";

    public static DepartmentApi instance;

    private PetApiService client;

    public DepartmentApi(PetApiService client) {
        this.client = client;
    }

    /**
     * A client passed after the first call is never used; the first-built instance is returned.
     */
    public static DepartmentApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new DepartmentApi(client);
        }
        return instance;
    }

    public Observable<Department> fetchDepartments() {
        return client.getDepartments("https://api.example/pet/" + PATH + "/");
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

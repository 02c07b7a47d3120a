/*
 * Wraps PetApiService.getCuringItems behind a lazily created shared instance. The full address is
 * built from ApiUrls.petBaseUrl, curingPath and a trailing slash.
 */
package api;

import com.valnotix.pet.community.maintenance.MaintenanceItemBean;
import com.valnotix.pet.mine.PetTypesBean;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PetCuringManager {

    /**
     * This source-retention annotation has no members and is dropped at compile time, so it has no
     * runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PetCuringScope {
    }

    public static final String curingPath = "api/listPetCuring";
    public static PetCuringManager instance;

    private PetApiService service;

    public PetCuringManager(PetApiService service) {
        this.service = service;
    }

    /**
     * Creates the instance on the first call only; later calls return that same object and do not
     * use their service argument.
     */
    public static PetCuringManager getInstance(PetApiService service) {
        if (instance == null) {
            instance = new PetCuringManager(service);
        }
        return instance;
    }

    public Observable<MaintenanceItemBean> getCuringItems(final int viewType, final PetTypesBean petTypesBean) {
        // Because petBaseUrl ends in a slash, the request goes to petBaseUrl followed by
        // api/listPetCuring/.
        return service.getCuringItems(ApiUrls.petBaseUrl + curingPath + "/",petTypesBean);
    }
}

/*
 * Fetches pet kinds: fetchPetKinds sends the PetTypesBean to the shared PetApiService's
 * getPetsCategory call, and getInstance lazily keeps one copy in a static field.
 */
package pet.api;

import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.PetsCategory;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PetKindApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/listPetKind";

    public static PetKindApi instance;

    private PetApiService client;

    public PetKindApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Once built, the instance keeps the first client; later ones are dropped.
     */
    public static PetKindApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new PetKindApi(client);
        }
        return instance;
    }

    public Observable<PetsCategory> fetchPetKinds(PetTypesBean bean) {
        // The endpoint is the fixed base plus api/listPetKind/.
        return client.getPetsCategory("https://api.example/pet/" + PATH + "/", bean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

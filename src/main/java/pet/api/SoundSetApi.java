/*
 * Requests the api/getSoundSet endpoint: fetchSoundSet sends a PetTypesBean through the shared
 * PetApiService's getVoice call, and getInstance lazily keeps one copy in a static field.
 */
package pet.api;

import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.BackVoiceBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SoundSetApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/getSoundSet";

    public static SoundSetApi instance;

    private PetApiService client;

    public SoundSetApi(PetApiService client) {
        this.client = client;
    }

    /**
     * The first client passed wins; later ones are ignored.
     */
    public static SoundSetApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new SoundSetApi(client);
        }
        return instance;
    }

    public Observable<BackVoiceBean> fetchSoundSet(PetTypesBean bean) {
        // The address is the fixed base, then PATH, then a trailing slash.
        return client.getVoice("https://api.example/pet/" + PATH + "/", bean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

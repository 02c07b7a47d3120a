/*
 * Uploads a file: uploadFile sends an UploadPicBean through the shared PetApiService's uploadPic
 * call to api/uploadFile/ and returns an UploadFileBack stream, while getInstance lazily keeps one
 * copy in a static field.
 */
package pet.api;

import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UploadApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/uploadFile";

    public static UploadApi instance;

    private PetApiService client;

    public UploadApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Only the first call's client is used; later calls get that same instance.
     */
    public static UploadApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new UploadApi(client);
        }
        return instance;
    }

    public Observable<UploadFileBack> uploadFile(UploadPicBean uploadPicBean) {
        return client.uploadPic("https://api.example/pet/" + PATH + "/", uploadPicBean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

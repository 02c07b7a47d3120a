/*
 * Sends the blacklist request: fetchBlacklist hands the GetMessageBean to the shared
 * PetApiService, and getInstance lazily keeps one copy in a static field.
 */
package pet.api;

import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;

import api.PetApiService;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BlacklistApi {
    /**
     * 请求接口api路径
     */
    public static final String PATH = "api/listBlacklist";

    public static BlacklistApi instance;

    private PetApiService client;

    public BlacklistApi(PetApiService client) {
        this.client = client;
    }

    /**
     * Only the first call builds the instance; later calls ignore their client argument and return
     * that first instance.
     */
    public static BlacklistApi getInstance(PetApiService client) {
        if (null == instance) {
            instance = new BlacklistApi(client);
        }
        return instance;
    }

    public Observable<GetPrivateMsgBean> fetchBlacklist(int page, GetMessageBean backlistBean) {
        // The target is the fixed base, then PATH, then a slash, so it ends in api/listBlacklist/.
        return client.getPrivateChatHistory("https://api.example/pet/" + PATH + "/", backlistBean);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ApiMarker {
    }
}

/*
 * Keeps one lazily built Retrofit and a cache of the service proxies created from it, keyed by
 * interface class. getService is the only way in: it builds the Retrofit on first use, and asking
 * again for the same interface returns the same object.
 */
package app.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.ApiInterceptors;
import api.ApiUrls;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * 回调方式的网络请求: 以 ApiUrls.petBaseUrl 为根地址创建 Retrofit 接口, 每个接口类只创建一次
 */
public class HttpClient {

    /**
     * A plain HashMap; it is only read and written inside the synchronized getService, which
     * serializes access to it.
     */
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Null until the first getService call; retrofit() then builds it once and reuses it.
     */
    private static Retrofit retrofit;

    /**
     * Synchronizing on the class makes the lookup and the put one step, so two threads asking for
     * the same interface cannot each create a proxy.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit().create(service);
            services.put(service, api);
        }
        // This unchecked cast holds because each value was created from its own key class.
        return (T) api;
    }

    private static Retrofit retrofit() {
        if (retrofit == null) {
            // Only the connect timeout is set, so read and write timeouts keep OkHttp's defaults;
            // the interceptor applies to every service created here.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(ApiInterceptors.INTERCEPTOR)
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder().baseUrl(ApiUrls.petBaseUrl).client(client).build();
        }
        return retrofit;
    }
}

package api;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The app's own server addresses. With the system property {@code pet.server} set (for example
 * {@code http://127.0.0.1:8080}), requests to those hosts go to that server instead, keeping
 * their path; without it every request goes where the code sends it.
 */
public class ApiInterceptors {

    public static final List<String> HOSTS = Arrays.asList(
            "app.example", "api.example", "service.example", "server.example", "test.app.example");

    public static final Interceptor INTERCEPTOR = chain -> {
        String server = System.getProperty("pet.server");
        HttpUrl url = chain.request().url();
        if (server == null || !HOSTS.contains(url.host())) {
            return chain.proceed(chain.request());
        }
        HttpUrl target = HttpUrl.get(server);
        HttpUrl redirected = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(chain.request().newBuilder().url(redirected).build());
    };
}

/*
 * Subclasses override only the hooks they need; by default a success is silently dropped, while
 * failures and errors are logged with the request URL.
 */
package app.network;

import com.valnotix.pet.util.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调: 2xx 交给 handleSuccess, 其他状态码交给 handleFailure, 请求没有完成(网络异常等)交给 handleError
 */
public abstract class BaseRetrofitCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful() is true only for codes 200 to 299, so a 404 or 500 still arrives in
        // onResponse and goes to handleFailure, not handleError.
        if (response.isSuccessful()) {
            handleSuccess(call, response);
        } else {
            handleFailure(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        handleError(call, t);
    }

    /**
     * Empty by default: a subclass that needs the body must override this, or the result is
     * ignored.
     */
    public void handleSuccess(Call<T> call, Response<T> response) {
    }

    public void handleFailure(Call<T> call, Response<T> response) {
        // Logs the request URL and the status code, for example 404.
        LogUtils.error("请求失败 " + call.request().url() + " " + response.code());
    }

    public void handleError(Call<T> call, Throwable t) {
        // The Throwable's toString adds its class name and message after the URL.
        LogUtils.error("请求异常 " + call.request().url() + " " + t);
    }
}

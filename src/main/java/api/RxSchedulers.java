/*
 * Supplies one thread-switching step that any Observable chain can plug in through compose.
 */
package api;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行, 结果回到主线程
 */
public class RxSchedulers {

    /**
     * Builds a new transformer on each call, typed to the caller's stream.
     */
    public static <T> ObservableTransformer<T, T> getTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

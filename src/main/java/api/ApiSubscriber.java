/*
 * Adapts RxJava's Observer to two callbacks. Each emitted item goes to onData and an error goes to
 * onFailure. Subscription and completion are ignored.
 */
package api;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class ApiSubscriber<T> implements Observer<T>{

    /**
     * The Disposable is not kept, so a subclass has no handle to cancel the stream itself.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {
        onData(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {

    }

    public abstract void onData(T t);

    public abstract void onFailure(Throwable t);
}

package com.valnotix.pet.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Delays, timers and polling on RxJava. Every callback runs on the main thread. All tasks started
 * here are kept together, so cancel() stops every one of them.
 */
public class DelayUtils {

    private static CompositeDisposable disposables = new CompositeDisposable();

    private DelayUtils() {
    }

    /**
     * Called once the delay has passed, with the delay in milliseconds. onDelay runs first, then
     * onDone and onFinish; override whichever one fits.
     */
    public static abstract class Callback {
        public void onDelay(long time) {
        }

        public void onDone(long time) {
        }

        public void onFinish(long time) {
        }
    }

    /**
     * Runs the callback once, ms milliseconds from now.
     */
    public static void delay(long ms, final Callback callback) {
        final long time = ms;
        delay(ms, new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                callback.onDelay(time);
                callback.onDone(time);
                callback.onFinish(time);
            }
        });
    }

    /**
     * Runs the consumer once, ms milliseconds from now, with the delay in milliseconds.
     */
    public static void delay(final long ms, final Consumer<Long> consumer) {
        final Disposable[] holder = new Disposable[1];
        holder[0] = Observable.timer(ms, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        if (holder[0] != null) {
                            disposables.delete(holder[0]);
                        }
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        consumer.accept(ms);
                    }
                });
        disposables.add(holder[0]);
        if (holder[0].isDisposed()) {
            disposables.delete(holder[0]);
        }
    }

    /**
     * Same as delay: fires once after ms milliseconds.
     */
    public static void timer(long ms, Consumer<Long> consumer) {
        delay(ms, consumer);
    }

    /**
     * Runs the consumer every ms milliseconds, the first time ms from now, with the tick count
     * from 0.
     */
    public static void interval(long ms, Consumer<Long> consumer) {
        interval(ms, ms, TimeUnit.MILLISECONDS, consumer);
    }

    /**
     * Runs the consumer every period seconds, the first time after initialDelay seconds.
     */
    public static void interval(long initialDelay, long period, Consumer<Long> consumer) {
        interval(initialDelay, period, TimeUnit.SECONDS, consumer);
    }

    private static void interval(long initialDelay, long period, TimeUnit unit, Consumer<Long> consumer) {
        disposables.add(Observable.interval(initialDelay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer));
    }

    /**
     * Stops every delay, timer and interval started here that has not run yet.
     */
    public static void cancel() {
        disposables.clear();
    }
}

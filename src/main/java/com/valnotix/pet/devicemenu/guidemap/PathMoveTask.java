/*
 * Sleeps for a fixed time after each point. stop() sets a volatile flag that is read before each
 * point, so another thread can halt the replay. An interrupt during the sleep also ends it, and in
 * both cases onFinish is skipped.
 */
package com.valnotix.pet.devicemenu.guidemap;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * 轨迹回放任务: 在线程池里按固定间隔把点逐个交给 MoveListener, stop() 后不再移动
 */
public class PathMoveTask implements Runnable {

    private final List<LatLng> points;
    /**
     * 两点之间的间隔, 毫秒
     */
    private final long interval;
    private final MoveListener listener;
    /**
     * Volatile, so a stop() call from another thread is seen by the loop.
     */
    private volatile boolean stopped;

    public PathMoveTask(List<LatLng> points, long interval, MoveListener listener) {
        this.points = points;
        this.interval = interval;
        this.listener = listener;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        // A null list skips straight to onFinish.
        if (points != null) {
            for (LatLng point : points) {
                if (stopped) {
                    return;
                }
                // The listener runs on the thread that runs this task, not on the UI thread.
                listener.onMove(point);
                try {
                    // The sleep also follows the last point, so onFinish comes one interval after
                    // it. For example, 3 points at 500 ms take about 1.5 s.
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    // shutdownNow() of the pool ends the replay
                    return;
                }
            }
        }
        if (!stopped) {
            listener.onFinish();
        }
    }

    public interface MoveListener {
        void onMove(LatLng latLng);

        void onFinish();
    }
}

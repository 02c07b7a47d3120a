package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.Collection;
import java.util.Stack;

/**
 * Singleton tracking activities that are created and not yet destroyed, in creation order; it sees
 * nothing until a(Application) registers it.
 */
public class BGASwipeBackManager implements Application.ActivityLifecycleCallbacks {
    private static final BGASwipeBackManager a = new BGASwipeBackManager();
    private Stack<Activity> b = new Stack<>();

    private BGASwipeBackManager() {
    }

    public static BGASwipeBackManager a() {
        return a;
    }

    public void a(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null or empty input changes nothing; names are only added here, never removed.
     */
    public static void a(Collection<String> exemptActivities) {
        if (exemptActivities != null && exemptActivities.size() > 0) {
            ExemptActivities.a.addAll(exemptActivities);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Order is creation order, so the top is the newest live activity, not necessarily the
        // visible one.
        b.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        b.remove(activity);
    }

    // The activity below the current top one, if any
    @Nullable
    public Activity b() {
        Activity previousActivity = null;
        try {
            if (b.size() > 1) {
                previousActivity = b.get(b.size() - 2);
            }
        } catch (Exception e) {
        }
        return previousActivity;
    }

    // Shifts the previous activity's window in step with the swipe offset
    public static void a(float slideOffset) {
        try {
            Activity previousActivity = BGASwipeBackManager.a().b();
            if (previousActivity != null) {
                View decorView = previousActivity.getWindow().getDecorView();
                // The value is -(width/3)*(1-offset): a width of 1080 gives -360 at offset 0, -180
                // at 0.5 and 0 at 1. Any exception is swallowed.
                ViewCompat.setTranslationX(decorView, -(decorView.getMeasuredWidth() / 3.0f) * (1.0f - slideOffset));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes 0, the same value a(1f) gives, for the previous activity's decor view.
     */
    public static void c() {
        try {
            Activity previousActivity = BGASwipeBackManager.a().b();
            if (previousActivity != null) {
                ViewCompat.setTranslationX(previousActivity.getWindow().getDecorView(), 0.0f);
            }
        } catch (Exception e) {
        }
    }
}

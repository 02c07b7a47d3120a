/*
 * Keeps a stack of live activities, fed by lifecycle callbacks, and uses it to move the activity
 * just below the top one during a swipe. onActivityCreated pushes and onActivityDestroyed removes.
 * The static panel methods read the entry second from the top and set the horizontal translation
 * of its decor view. Any exception along the way is caught and dropped, so with too few activities
 * or no window a call just does nothing.
 */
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
 * nothing until init(Application) registers it.
 */
public class BGASwipeBackManager implements Application.ActivityLifecycleCallbacks {
    private static final BGASwipeBackManager sInstance = new BGASwipeBackManager();
    /**
     * Stack extends Vector, so its methods are synchronized; a destroyed activity is removed by
     * equality wherever it sits, not only from the top.
     */
    private Stack<Activity> mActivityStack = new Stack<>();

    private BGASwipeBackManager() {
    }

    public static BGASwipeBackManager getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null or empty collections are ignored; names go into the shared ExemptActivities.classNames,
     * which this class never reads itself.
     */
    public static void addExemptActivities(Collection<String> exemptActivities) {
        if (exemptActivities != null && exemptActivities.size() > 0) {
            ExemptActivities.classNames.addAll(exemptActivities);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityStack.add(activity);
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
        mActivityStack.remove(activity);
    }

    // The activity below the current top one, if any
    @Nullable
    public Activity getPenultimateActivity() {
        Activity previousActivity = null;
        try {
            // With one or no entries there is no previous activity and null is returned; with
            // three entries, index 1 is returned.
            if (mActivityStack.size() > 1) {
                previousActivity = mActivityStack.get(mActivityStack.size() - 2);
            }
        } catch (Exception e) {
        }
        return previousActivity;
    }

    // Shifts the previous activity's window in step with the swipe offset
    public static void onPanelSlide(float slideOffset) {
        try {
            Activity previousActivity = BGASwipeBackManager.getInstance().getPenultimateActivity();
            if (previousActivity != null) {
                View decorView = previousActivity.getWindow().getDecorView();
                // With a 1080-pixel-wide decor view, offset 0 gives -360, offset 0.5 gives -180
                // and offset 1 gives 0, so the window moves in from a third of its width to the
                // left.
                ViewCompat.setTranslationX(decorView, -(decorView.getMeasuredWidth() / 3.0f) * (1.0f - slideOffset));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes 0, the same value onPanelSlide(1f) gives, for the previous activity's decor view.
     */
    public static void onPanelClosed() {
        try {
            Activity previousActivity = BGASwipeBackManager.getInstance().getPenultimateActivity();
            if (previousActivity != null) {
                ViewCompat.setTranslationX(previousActivity.getWindow().getDecorView(), 0.0f);
            }
        } catch (Exception e) {
        }
    }
}

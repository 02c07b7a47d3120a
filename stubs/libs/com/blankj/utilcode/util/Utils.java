// Stand-in for AndroidUtilCode's Utils (the served 1.30.7 build needs androidx at run time): keeps the
// Application given to init and the app's live Activities, newest last, for the other utils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class Utils {
    private static Application sApp;
    private static final LinkedList<Activity> ACTIVITY_LIST = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setTopActivity(activity);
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
            ACTIVITY_LIST.remove(activity);
        }
    };

    private Utils() {
    }

    public static void init(Application app) {
        if (sApp == app) return;
        if (sApp != null) sApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        sApp = app;
        ACTIVITY_LIST.clear();
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static Application getApp() {
        // Without init this throws, whereas the library looks up the running Application by
        // reflection and throws only when that lookup fails.
        if (sApp == null) throw new NullPointerException("u should init first");
        return sApp;
    }

    private static void setTopActivity(Activity activity) {
        if (ACTIVITY_LIST.peekLast() == activity) return;
        ACTIVITY_LIST.remove(activity);
        ACTIVITY_LIST.addLast(activity);
    }

    /** The app's live Activities, oldest first. */
    static List<Activity> getActivityList() {
        return new ArrayList<>(ACTIVITY_LIST);
    }
}

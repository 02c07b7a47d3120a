// Stand-in for AndroidUtilCode's ActivityUtils (the served 1.30.7 build needs androidx at run time):
// starts Activities from the newest live Activity (or the Application with NEW_TASK) and finishes the
// Activities that Utils tracks.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isFinishing()) return list.get(i);
        }
        return null;
    }

    public static void startActivity(Intent intent) {
        Context context = getTopActivity();
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        activity.startActivity(new Intent(activity, clz));
    }

    public static void finishAllActivities() {
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    /** Finishes every Activity that is not of class clz. */
    public static void finishOtherActivities(Class<? extends Activity> clz) {
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (!activity.getClass().equals(clz)) activity.finish();
        }
    }

    /**
     * Finishes the Activities above the newest one of class clz, and that one too when isIncludeSelf;
     * false (and nothing finished) when there is none.
     */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> list = Utils.getActivityList();
        int target = -1;
        for (int i = list.size() - 1; i >= 0 && target < 0; i--) {
            if (list.get(i).getClass().equals(clz)) target = i;
        }
        if (target < 0) return false;
        for (int i = list.size() - 1; i > target; i--) {
            list.get(i).finish();
        }
        if (isIncludeSelf) list.get(target).finish();
        return true;
    }
}

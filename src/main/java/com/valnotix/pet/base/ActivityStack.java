/*
 * Keeps an app-wide static list of activities that callers add to and remove from by hand, and can
 * ask every listed activity to finish. getActivities works apart from that list: it reads the
 * framework's ActivityThread by reflection and collects the activity held by each of its records.
 * If any step of that lookup fails, it returns null.
 */
package com.valnotix.pet.base;

import android.app.Activity;
import android.app.Application;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityStack {

    /**
     * An activity stays here until pop is called for it; nothing in this class removes finished
     * activities, and the list has no synchronization.
     */
    public static List<Activity> activities = new ArrayList<>();

    public static void push(Activity activity) {
        activities.add(activity);
    }

    public static void pop(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            // Activities that are already finishing are skipped, so finish() is not requested a
            // second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Reads the running activities out of the framework's ActivityThread by reflection.
     */
    public static List<Activity> getActivities(Application app) {
        List<Activity> activities = new ArrayList<>();
        Object activityThread = null;
        try {
            Field mLoadedApk = Application.class.getDeclaredField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object apk = mLoadedApk.get(app);
            Field mActivityThreadField = apk.getClass().getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            activityThread = mActivityThreadField.get(apk);

            Class acThreadClz = activityThread.getClass();
            Field mActivitiesField = acThreadClz.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Object mActivities = mActivitiesField.get(activityThread);
            // If mActivities is not a Map, the loop is skipped and an empty list is returned
            // rather than null.
            if (mActivities instanceof Map) {
                Map localMap = (Map) mActivities;
                for (Object record : localMap.entrySet()) {
                    Object value = ((Map.Entry) record).getValue();
                    Class recordClz = value.getClass();
                    Field activityField = recordClz.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(value);
                    activities.add(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any missing field, null link or failed cast along the chain ends here, so the caller
            // gets null instead of the activities gathered so far.
            return null;
        }

        return activities;
    }
}

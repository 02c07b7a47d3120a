package com.valnotix.pet.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Click guarding, keyboard hiding and device queries.
 */
public class ClickUtils {

    private ClickUtils() {
    }

    /**
     * True when this click follows the last accepted one too closely (see ClickUtils2).
     */
    public static boolean isFastClick() {
        return ClickUtils2.isFastClick();
    }

    public static boolean isFastDoubleClick() {
        return ClickUtils2.isFastClick();
    }

    /**
     * {manufacturer, model}, for example {"Xiaomi", "MI 8"}.
     */
    public static String[] getDeviceInfo() {
        return new String[]{Build.MANUFACTURER, Build.MODEL};
    }

    /**
     * Hides the soft keyboard from the view that has focus in the activity, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    /**
     * Hides the soft keyboard shown for the view's window.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Whether a package with this name is installed.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

package com.valnotix.pet.util;

import android.content.Context;
import android.util.DisplayMetrics;

import app.util.UiUtils;

/**
 * Screen size and unit conversion, read from the display metrics of the given context.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * The width the screen gives a full-width dialog, in pixels.
     */
    public static int getScreenSize(Context context) {
        return getScreenWidth(context);
    }

    public static int dp2px(Context context, float dpValue) {
        return UiUtils.dp2px(context, dpValue);
    }
}

package com.valnotix.pet.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Drawables for TextView.setCompoundDrawables, which draws nothing unless bounds are set.
 */
public class DrawableUtil {

    private DrawableUtil() {
    }

    /**
     * The drawable resource with its bounds set to its own size.
     */
    public static Drawable getDrawable(TextView textView, int resId) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static Drawable createDrawable(TextView textView, int resId) {
        return getDrawable(textView, resId);
    }

    public static Drawable getTintedDrawable(TextView textView, int resId) {
        return getDrawable(textView, resId);
    }
}

package com.valnotix.pet.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * In a full-screen window adjustResize has no effect, so the content would stay under the soft
 * keyboard. These calls make the content follow the visible part of the window instead.
 */
public class WindowUtils {

    private WindowUtils() {
    }

    /**
     * Resizes the activity's content to the visible window height whenever that height changes,
     * for example when the soft keyboard opens or closes.
     */
    public static void adjustFullScreen(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        final View child = content.getChildAt(0);
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int usableHeightPrevious;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                child.getWindowVisibleDisplayFrame(r);
                int usableHeightNow = r.bottom;
                if (usableHeightNow != usableHeightPrevious) {
                    int usableHeightSansKeyboard = child.getRootView().getHeight();
                    int heightDifference = usableHeightSansKeyboard - usableHeightNow;
                    if (heightDifference > usableHeightSansKeyboard / 4) {
                        // keyboard shown
                        params.height = usableHeightSansKeyboard - heightDifference;
                    } else {
                        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                    }
                    child.requestLayout();
                    usableHeightPrevious = usableHeightNow;
                }
            }
        });
    }

    public static void adjustFullscreen(Activity activity) {
        adjustFullScreen(activity);
    }

    public static void fitFullScreen(Activity activity) {
        adjustFullScreen(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        adjustFullScreen(activity);
    }
}

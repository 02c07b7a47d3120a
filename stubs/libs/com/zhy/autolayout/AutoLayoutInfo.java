// Stand-in for AutoLayout's AutoLayoutInfo (com.zhy:autolayout is not served here): the scaling of one
// view's layout sizes from the design width (application meta-data "design_width") to the screen width.
package com.zhy.autolayout;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

public class AutoLayoutInfo {
    private final float ratio;
    private boolean applied;

    public AutoLayoutInfo(float ratio) {
        this.ratio = ratio;
    }

    private static float sRatio;

    /** Screen width over the design width; 1 when the app declares no design width. Read once. */
    public static float ratio(Context context) {
        if (sRatio > 0f) return sRatio;
        int designWidth = 0;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) designWidth = info.metaData.getInt("design_width", 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        sRatio = designWidth > 0 ? context.getResources().getDisplayMetrics().widthPixels / (float) designWidth : 1f;
        return sRatio;
    }

    /** Scales the view's fixed sizes and margins once. */
    public void fillAttrs(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (applied || lp == null || ratio == 1f) return;
        applied = true;
        if (lp.width > 0) lp.width = scale(lp.width);
        if (lp.height > 0) lp.height = scale(lp.height);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.setMargins(scale(mlp.leftMargin), scale(mlp.topMargin), scale(mlp.rightMargin), scale(mlp.bottomMargin));
        }
        view.setLayoutParams(lp);
    }

    private int scale(int px) {
        return Math.round(px * ratio);
    }
}

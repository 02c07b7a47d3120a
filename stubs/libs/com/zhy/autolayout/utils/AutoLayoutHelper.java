// Stand-in for AutoLayout's AutoLayoutHelper (com.zhy:autolayout is not served here): scales the children
// of an auto layout before it measures them.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

public class AutoLayoutHelper {
    private final ViewGroup mHost;

    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    public AutoLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    public void adjustChildren() {
        for (int i = 0, n = mHost.getChildCount(); i < n; i++) {
            View view = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) info.fillAttrs(view);
            }
        }
    }

    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        // This stub ignores attrs and gives each child the same width ratio; the library reads the
        // view's attributes and scales only those written in px.
        return new AutoLayoutInfo(AutoLayoutInfo.ratio(context));
    }
}

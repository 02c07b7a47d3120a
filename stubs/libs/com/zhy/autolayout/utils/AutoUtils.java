// Stand-in for AutoLayout's AutoUtils (com.zhy:autolayout is not served here).
package com.zhy.autolayout.utils;

import android.view.View;

import com.zhy.autolayout.AutoLayoutInfo;

public class AutoUtils {
    /** Scales a view built in code (e.g. a list item) like the auto layouts scale their children. */
    public static void autoSize(View view) {
        new AutoLayoutInfo(AutoLayoutInfo.ratio(view.getContext())).fillAttrs(view);
    }
}

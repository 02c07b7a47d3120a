// Stand-in for AndroidUtilCode's LogUtils (the served 1.30.7 build needs androidx at run time): logs its
// arguments at error level, tagged with the calling class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(Object... contents) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        String tag = className.substring(className.lastIndexOf('.') + 1);
        StringBuilder msg = new StringBuilder();
        if (contents != null) {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) msg.append(' ');
                msg.append(contents[i]);
            }
        }
        Log.e(tag, msg.toString());
    }
}

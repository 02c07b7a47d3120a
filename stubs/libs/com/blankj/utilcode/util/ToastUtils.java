// Stand-in for AndroidUtilCode's ToastUtils (the served 1.30.7 build needs androidx at run time): shows
// a short toast on the main thread from any thread, with the Application given to Utils.init.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void showShort(final CharSequence text) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) sToast.cancel();
                sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }

    public static void showShort(@StringRes int resId) {
        showShort(Utils.getApp().getResources().getText(resId));
    }
}

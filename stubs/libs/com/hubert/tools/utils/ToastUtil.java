// Stand-in for hubert's tools library ToastUtil (not served here): a short toast on the main thread,
// shown with the Application that the app gives AndroidUtilCode's Utils.init.
package com.hubert.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToastUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void toast(final String msg) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

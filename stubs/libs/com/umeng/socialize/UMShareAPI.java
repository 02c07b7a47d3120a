// Stand-in for Umeng share's UMShareAPI (not served here): sign-in with a platform needs the
// platform's SDK and app, which this build does not have, so a sign-in reports onError through the
// listener on the main thread. isInstall asks the package manager for the platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mainHandler.post(() -> {
            listener.onStart(platform);
            String reason = isInstall(activity, platform)
                    ? "sign-in with " + platform + " is not available in this build"
                    : platform.getShowWord() + " is not installed";
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(reason));
        });
    }

    /** No sign-in is ever kept here, so there is nothing to delete. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap()));
        }
    }

    /** No platform screen is ever started here, so no result belongs to this API. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

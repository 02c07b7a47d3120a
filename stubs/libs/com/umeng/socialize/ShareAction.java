// Stand-in for Umeng share's ShareAction (not served here): open() shows a board of the display
// platforms; sharing to the chosen one needs the platform's SDK and app, which this build does not
// have, so the share reports onStart and then onError through the callback on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> share(displayList[which]))
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        boolean installed = UMShareAPI.get(activity).isInstall(activity, platform);
        String reason = installed
                ? "sharing to " + platform + " is not available in this build"
                : platform.getShowWord() + " is not installed";
        activity.runOnUiThread(() -> callback.onError(platform, new IllegalStateException(reason)));
    }
}

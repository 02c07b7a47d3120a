/*
 * Asks the user about an update, then downloads the new package and opens it. The dialog's
 * positive button starts the download, and its negative button posts "update-apk". The download
 * streams the file through OkHttp, on its callback thread, into update.apk in the app's external
 * files folder. It posts PostInfo "progress" events with a whole percent, then "update_finish"
 * with the file path on success or null on failure, and finally launches the installer. The active
 * call is kept in a static field so stopDownload can cancel it.
 */
package com.valnotix.pet.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.valnotix.pet.eventbus.PostInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import api.ApiInterceptors;
import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新: 提示框, 下载安装包
 * 下载进度和结果以 EventBus 的 PostInfo 发出: "progress"(obj 为百分比), "update_finish"; 不更新时发 "update-apk"
 */
public class UpdateChecker {

    /**
     * The most recently started download call. A new download replaces it, and stopDownload
     * cancels it and clears it.
     */
    private static Call downloadCall;

    public static void showUpdateDialog(Activity activity, String remark, String url) {
        // The dialog is not cancelable, so the user has to pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(remark)
                .setCancelable(false)
                .setPositiveButton("立即更新", (dialog, which) -> download(activity, url))
                .setNegativeButton("以后再说", (dialog, which) -> post("update-apk", null))
                .show();
    }

    public static void stopDownload(Activity activity) {
        if (downloadCall != null) {
            downloadCall.cancel();
            downloadCall = null;
        }
    }

    private static void download(Activity activity, String url) {
        // The file name is fixed, so each download overwrites the file left by the previous one.
        File apk = new File(activity.getExternalFilesDir(null), "update.apk");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiInterceptors.INTERCEPTOR).build();
        downloadCall = client.newCall(new Request.Builder().url(url).build());
        // Posted before the request is sent, so listeners can show 0% right away.
        post("progress", 0);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures and cancellation through stopDownload both end here with
                // update_finish and a null path.
                post("update_finish", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body is treated as a failure, and the response is
                // closed before returning.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    post("update_finish", null);
                    return;
                }
                // contentLength is -1 when the size is unknown; the progress then stays at 0 for
                // the whole download.
                long total = body.contentLength();
                long done = 0;
                int percent = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Uses long math, multiplying before dividing, so precision is kept. For
                        // example, 3,000,000 bytes of 12,000,000 gives 300,000,000 / 12,000,000 =
                        // 25.
                        int now = total > 0 ? (int) (done * 100 / total) : 0;
                        // Only changes are posted, so there is at most one event per whole percent
                        // instead of one for each 8 KB buffer.
                        if (now != percent) {
                            percent = now;
                            post("progress", percent);
                        }
                    }
                } catch (IOException e) {
                    post("update_finish", null);
                    return;
                }
                // Posted from the OkHttp callback thread, before the installer is started.
                post("update_finish", apk.getAbsolutePath());
                Intent install = new Intent(Intent.ACTION_VIEW);
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                // GRANT_READ_URI_PERMISSION lets the installer open the content uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(install);
            }
        });
    }

    /**
     * Wraps the state and its payload in a new PostInfo for each event, then posts it on the
     * default bus.
     */
    private static void post(String state, Object obj) {
        PostInfo postInfo = new PostInfo();
        postInfo.setState(state);
        postInfo.setObj(obj);
        EventBus.getDefault().post(postInfo);
    }
}

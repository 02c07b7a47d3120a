// Stand-in for PictureSelector (not served here in a support-library form): opens the system's
// gallery or camera from an activity or fragment, and turns the result into LocalMedia files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;
    /** The file the camera was asked to write, read back by obtainMultipleResult. */
    static String pendingCameraPath;
    /** How many media the last gallery pick may return; the system picker does not limit it. */
    static int pendingMaxSelectNum = Integer.MAX_VALUE;

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount() && result.size() < pendingMaxSelectNum; i++) {
                addMedia(result, data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            addMedia(result, data.getData());
        } else if (pendingCameraPath != null && new File(pendingCameraPath).exists()) {
            result.add(new LocalMedia(pendingCameraPath));
        }
        pendingCameraPath = null;
        return result;
    }

    /** A file Uri gives its path; other Uris are copied into the selector's cache folder. */
    private static void addMedia(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
            return;
        }
        File file = new File(PictureFileUtils.getCacheDir(appContext), "media_" + System.nanoTime());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            result.add(new LocalMedia(file.getPath()));
        } catch (Exception e) {
            file.delete();
        }
    }
}

// Stand-in for TakePhoto's TakePhotoImpl (not served here): starts the system camera, gallery and
// crop screens from the activity or fragment and turns their results into the photo's file path
// (a content Uri is copied into the cache first).
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_FROM_GALLERY = 0x3F01;
    private static final int RC_PICK_FROM_GALLERY_CROP = 0x3F02;
    private static final int RC_PICK_FROM_CAPTURE = 0x3F03;
    private static final int RC_PICK_FROM_CAPTURE_CROP = 0x3F04;
    private static final int RC_CROP = 0x3F05;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private Uri tempUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            tempUri = savedInstanceState.getParcelable("tempUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("cropOptions", cropOptions);
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("tempUri", tempUri);
    }

    @Override
    public void onPickFromGallery() {
        start(galleryIntent(), RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        start(galleryIntent(), RC_PICK_FROM_GALLERY_CROP);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        start(captureIntent(outPutUri), RC_PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        tempUri = Uri.fromFile(new File(cacheDir(), "capture_" + System.currentTimeMillis() + ".jpg"));
        start(captureIntent(tempUri), RC_PICK_FROM_CAPTURE_CROP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < RC_PICK_FROM_GALLERY || requestCode > RC_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        switch (requestCode) {
            case RC_PICK_FROM_GALLERY:
                if (data == null || data.getData() == null) {
                    listener.takeFail(null, "No picture was returned");
                } else {
                    success(data.getData());
                }
                break;
            case RC_PICK_FROM_GALLERY_CROP:
                if (data == null || data.getData() == null) {
                    listener.takeFail(null, "No picture was returned");
                } else {
                    crop(data.getData());
                }
                break;
            case RC_PICK_FROM_CAPTURE:
                success(outPutUri);
                break;
            case RC_PICK_FROM_CAPTURE_CROP:
                crop(tempUri);
                break;
            default:
                success(outPutUri);
                break;
        }
    }

    private Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    private Intent captureIntent(Uri output) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
    }

    /** Crops source into outPutUri with the system crop screen; without one, the photo is kept whole. */
    private void crop(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", cropOptions.getAspectX())
                .putExtra("aspectY", cropOptions.getAspectY())
                .putExtra("outputX", cropOptions.getOutputX())
                .putExtra("outputY", cropOptions.getOutputY())
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        Activity activity = contextWrap.getActivity();
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            start(intent, RC_CROP);
            return;
        }
        // When no app answers the crop intent, this stub copies the uncropped photo to outPutUri.
        // The TakePhoto library instead opens its own crop screen in that case.
        try {
            copy(source, new File(outPutUri.getPath()));
            success(outPutUri);
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    private void success(Uri uri) {
        try {
            String path;
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else {
                File file = new File(cacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
                copy(uri, file);
                path = file.getPath();
            }
            listener.takeSuccess(TResult.of(TImage.of(path)));
        } catch (IOException e) {
            listener.takeFail(null, e.getMessage());
        }
    }

    private void copy(Uri source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("Cannot read " + source);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    private File cacheDir() {
        File dir = new File(contextWrap.getActivity().getCacheDir(), "takephoto");
        dir.mkdirs();
        return dir;
    }

    private void start(Intent intent, int requestCode) {
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().startActivityForResult(intent, requestCode);
        } else {
            contextWrap.getActivity().startActivityForResult(intent, requestCode);
        }
    }
}

/*
 * Reads a code from typed text, a picked image or live camera frames and passes the first result
 * to onScanned. The camera opens only once the preview surface exists and camera permission is
 * granted; surfaceCreated and onRequestPermissionsResult each call openCamera, so whichever comes
 * last opens it. Frames arrive one at a time through a one-shot preview callback, are decoded on a
 * worker thread, and the next frame is requested from the UI thread; image decoding also runs off
 * the UI thread. surfaceDestroyed and onDestroy both call releaseCamera, which does nothing when
 * no camera is held.
 */
package com.valnotix.pet.device.scanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import app.di.ActivityModule;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.BindDevActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: 用 ZXing 识别相机预览帧或相册图片里的二维码, 也可以手动输入内容. 得到内容后:
 * 带 "isFinish" 时自己处理 (个人二维码打开该用户主页, 其他内容提示出来);
 * 带 "type" 时 (添加设备) 内容是设备 mac, 打开 BindDevActivity 绑定;
 * 否则把内容放在 "RESULT_COD" 里返回给 startActivityForResult 的调用者
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int REQUEST_CODE_ALBUM = 0x31;
    private static final int REQUEST_CODE_CAMERA = 0x32;

    /**
     * 个人二维码的内容是 "...ADTAG=mobile|用户id" (MyCodeActivity)
     */
    private static final String USER_CODE_MARK = "ADTAG=mobile|";

    private EditText etCode;
    private SurfaceHolder surfaceHolder;
    /**
     * Null whenever no camera is open; openCamera, releaseCamera and the retry step in
     * onPreviewFrame all test it.
     */
    private Camera camera;
    /**
     * 只处理第一个结果
     */
    private boolean handled;

    public static Intent newIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        QMUITopBar topbar = (QMUITopBar) findViewById(R.id.topbar);
        setupLightTopBar(topbar, getString(R.string.scan_title), false);
        etCode = (EditText) findViewById(R.id.et_code);
        ((SurfaceView) findViewById(R.id.surface_preview)).getHolder().addCallback(this);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Blank input is ignored, so tapping confirm on an empty field neither scans nor
            // finishes.
            if (!TextUtils.isEmpty(etCode.getText().toString())) {
                onScanned(etCode.getText().toString());
            }
        });
        findViewById(R.id.btn_album).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_ALBUM);
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA) {
            // Runs for grant and denial alike; openCamera re-checks the permission and returns
            // early if it was denied.
            openCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so that a later permission reply cannot open the camera onto a destroyed
        // surface.
        surfaceHolder = null;
        releaseCamera();
    }

    /**
     * 有相机权限且预览的 surface 已建好时打开后置相机, 没有相机时只能输入或选图片
     */
    private void openCamera() {
        // The camera != null test keeps a second trigger from opening the camera twice.
        if (camera != null || surfaceHolder == null
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // With no argument this opens the first back-facing camera and returns null when there
            // is none, hence the null check.
            camera = Camera.open();
            if (camera != null) {
                // Rotates only the on-screen preview; the frame bytes given to onPreviewFrame keep
                // the sensor's orientation.
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
                // A one-shot callback delivers a single frame, so only one decode runs at a time,
                // and the next frame is requested only after a decode finds nothing.
                camera.setOneShotPreviewCallback(this);
            }
        } catch (Exception e) {
            LogUtils.error("打开相机失败" + e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Read on the calling thread before the worker starts, so the worker never touches the
        // Camera object.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // 在子线程识别, 没识别到就取下一帧
        new Thread(() -> {
            // Wraps the whole frame as luminance; in the default NV21 preview format the first
            // width * height bytes are the Y plane this source reads, e.g. 1280 x 720 gives 921600
            // bytes.
            String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
            runOnUiThread(() -> {
                if (text != null) {
                    onScanned(text);
                } else if (this.camera != null) {
                    this.camera.setOneShotPreviewCallback(this);
                }
            });
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without a Uri is ignored, with no message.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            new Thread(() -> {
                String text = decodeImage(uri);
                runOnUiThread(() -> {
                    if (text != null) {
                        onScanned(text);
                    } else {
                        ToastUtils.showShort(R.string.scan_no_code);
                    }
                });
            }).start();
        }
    }

    /**
     * 识别图片里的二维码, 大图先缩小到 1024 像素以内
     */
    private String decodeImage(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and
            // allocates no pixels.
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // Longest side divided by 1024 in integer division, at least 1: a 2048 x 1536 image
            // gives 2 and decodes at 1024 x 768, while a 1500 x 1000 image gives 1 and decodes at
            // full size.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            // The first stream was already read through, so a fresh stream is opened for the real
            // decode.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return decode(new RGBLuminanceSource(width, height, pixels));
        } catch (Exception e) {
            LogUtils.error("读取图片失败" + e);
            // Any I/O or decoding failure also yields null, which the caller reports as no code
            // found.
            return null;
        }
    }

    /**
     * @return 识别到的内容, 没有时为 null
     */
    private static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void onScanned(String text) {
        // The camera and album workers can both deliver after the first result; this flag, set
        // before any branch runs, stops them from opening a second screen. Every call arrives on
        // the UI thread, so a plain boolean is enough.
        if (handled) {
            return;
        }
        handled = true;
        // isFinish is tested before type, so an intent carrying both follows this branch.
        if (getIntent().getStringExtra("isFinish") != null) {
            if (text.contains(USER_CODE_MARK)) {
                Intent intent = new Intent(this, PersonalPageActivity.class);
                // Takes everything after the last '|': "...ADTAG=mobile|12345" yields accessId
                // "12345", and a trailing '|' yields an empty id.
                intent.putExtra("accessId", text.substring(text.lastIndexOf('|') + 1));
                ActivityUtils.startActivity(intent);
            } else {
                ToastUtils.showShort(text);
            }
        } else if (getIntent().hasExtra("type")) {
            // 添加设备: 扫到的是设备 mac, 设备未绑定 (state 0)
            LoginBackBean loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
            Intent intent = new Intent(this, BindDevActivity.class);
            intent.putExtra("code", text);
            intent.putExtra("userId", loginBean.getData().getIdentifier());
            intent.putExtra("state", 0);
            intent.putExtra("type", getIntent().getIntExtra("type", 0));
            intent.putExtra("name", getIntent().getStringExtra("name"));
            ActivityUtils.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("RESULT_COD", text);
            // Only this branch sets a result; the other two finish without one, so a caller
            // waiting for a result gets RESULT_CANCELED from them.
            setResult(RESULT_OK, intent);
        }
        // Every branch ends here, so the screen closes after one result and onDestroy then
        // releases the camera.
        finish();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}

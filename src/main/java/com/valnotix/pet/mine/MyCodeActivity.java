/*
 * Shows the signed-in user's profile summary and a QR code built from their identifier, with a
 * bottom dialog to save or share that code. initLazyView reads the saved login JSON, fills in
 * avatar, name, ID and grade, then renders the QR bitmap on a worker thread and posts it to
 * imgCode on the main thread. The dialog's save action writes that bitmap to external storage and
 * the media store. The share action calls shareQrCode directly, or from Android M onward first
 * requests permissions and lets onRequestPermissionsResult run the share. Both actions read the
 * bitmap back from imgCode, so they rely on the QR code having been set.
 */
package com.valnotix.pet.mine;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.qrcode.QrCodeEncoder;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.timmy.tdialog.TDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

import com.timmy.tdialog.listener.OnBindViewListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyCodeActivity extends BaseActivity {


    @BindView(R.id.userImg)
    CircleImageView userImg;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txt_user_id)
    TextView txtUserId;
    @BindView(R.id.txtRank)
    TextView txtRank;
    @BindView(R.id.imgSex)
    ImageView imgSex;
    @BindView(R.id.layout_top_info)
    AutoRelativeLayout layoutTopInfo;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    /**
     * Parsed login data, set in initLazyView and read again by the QR worker thread for the
     * identifier.
     */
    private LoginBackBean loginBean;

    /**
     * Set when the share button is tapped, so the permission callback knows a share was requested.
     */
    private boolean sharePending = false;
    /**
     * Most recently built dialog. The button listeners inside it dismiss it through this field.
     */
    private TDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("我的二维码");
        // The toolbar text view is reused as an icon button, and each tap on it builds and shows a
        // new dialog.
        setDrawable2(toolbarTxt, 2, com.valnotix.pet.R.drawable.open_hide);
        toolbarTxt.setVisibility(View.VISIBLE);
        toolbarTxt.setOnClickListener(v -> {
            // The dialog spans the full screen width and half that width in height, anchored at
            // the bottom. On a screen 1080 px wide it is 1080 by 540 px, and back or a tap outside
            // cancels it.
            dialog = new TDialog.Builder(getSupportFragmentManager())
                    .setLayoutRes(com.valnotix.pet.R.layout.qr_code_dialog)
                    .setWidth(ScreenUtils.getScreenWidth(this))//设置宽度
                    .setHeight(ScreenUtils.getScreenWidth(this) / 2)//设置高度
                    .setGravity(Gravity.BOTTOM)//设置对话框的位置
                    .setTag("Dialog")//设置dialog tag
                    .setCancelable(true)
                    .setCancelableOutside(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {//弹窗消失的监听
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .setOnBindViewListener((OnBindViewListener) helper -> {
                            //取消按钮
                            helper.getView(com.valnotix.pet.R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            //保存按钮
                            helper.getView(com.valnotix.pet.R.id.txt_save).setOnClickListener(button -> {
                                try {

                                    //保存二维码到本机
                                    saveImage(MyCodeActivity.this, ((BitmapDrawable) imgCode.getDrawable()).getBitmap());
                                    ToastUtils.showShort("保存成功");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //关闭dialog
                                dialog.dismiss();

                            });

                            helper.getView(com.valnotix.pet.R.id.txt_share).setOnClickListener(button -> {
                                // The flag is set before asking, because from Android M onward the
                                // share happens only from the permission callback.
                                sharePending = true;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};

                                    // Request code 123 is the value onRequestPermissionsResult
                                    // checks for.
                                    ActivityCompat.requestPermissions(MyCodeActivity.this, PERMISSIONS_STORAGE, 123);

                                } else {
                                    try {
                                        shareQrCode();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The dialog is dismissed straight away in both branches. The
                                // share panel opens separately from this dialog.
                                dialog.dismiss();

                            });

                    })
                    .create();

            dialog.show();
        });

        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> {
            finish();
        });

        toolbarTxtRight.setOnClickListener(v -> {
        });
    }

    @Override
    public void initLazyView() {
        // Expects a stored login JSON with a data part. The same object is read by the worker
        // thread below.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);

        String url = loginBean.getData().getHeadImageUrl();

        if (url != null) {
            // The avatar is loaded only when the URL is non-null and contains "http". Otherwise
            // the view keeps its current image.
            if (url.contains("http")) {
                GlideUtils.loadImage(MyApp.getContext(), url, new DrawableImageViewTarget(userImg) {
                    @Override
                    public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        userImg.setImageDrawable(drawable);

                    }
                });
            }
        }

        txtName.setText(loginBean.getData().getNickname());
        txtUserId.setText("ID: " + loginBean.getData().getIdentifier());
        // Concatenating with an empty string means setText receives a CharSequence, whatever type
        // getGrade returns.
        txtRank.setText(loginBean.getData().getGrade() + "");

        // QR encoding runs off the main thread, and only the final setImageBitmap is posted back,
        // because views may be changed only from the main thread.
        new Thread(() -> {


            // The payload is a fixed prefix followed by the user's identifier, so each user gets a
            // distinct code.
            String content = "https://android.myapp.com/myapp/detail.htm?apkName=com.valnotix.pet&ADTAG=mobile|" + loginBean.getData().getIdentifier();

            // The QR side length is half the screen width, for example 540 px on a screen 1080 px
            // wide.
            Bitmap bitmap = QrCodeEncoder.createQrCode(content + "", ScreenUtils.getScreenWidth(MyCodeActivity.this) / 2);
            showEmpty();

            MyApp.runOnMainThread(() -> {

                imgCode.setImageBitmap(bitmap);

            });

        }).start();


    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to one fixed file name under temp/pet/ on
     * external storage, replacing any earlier save. It then adds the file to the media store and
     * asks the scanner to index it. A file that cannot be opened becomes a RuntimeException for
     * the caller, while other write errors are only printed and the method carries on.
     */
    public static void saveImage(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "temp/pet/");
        if (!appDir.exists())

            appDir.mkdirs();
        String fileName = "user_code.jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // insertImage adds the saved file to the system image collection under the same name.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

    }

    /**
     * Wraps the current imgCode bitmap as a share image and opens the share SDK's panel, limited
     * to the three listed platforms. The callbacks are empty, so share results do not change
     * anything here.
     */
    private void shareQrCode(){

        UMImage image = new UMImage(this, ((BitmapDrawable) imgCode.getDrawable()).getBitmap());

        new ShareAction(MyCodeActivity.this).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123, sent by the share button, is handled here, and the share runs if
        // one was requested.
        if (requestCode == 123) {
            if (sharePending) {
                try {
                    shareQrCode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

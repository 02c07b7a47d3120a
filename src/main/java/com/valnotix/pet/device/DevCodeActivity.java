/*
 * Shows the string passed under the "mac" intent extra as a QR code image. In initLazyView a
 * loading message is shown and the toolbar is styled, then a worker thread encodes the bitmap and
 * hands it to the main thread for display in mImgCode. The view fields used there are filled by
 * ButterKnife.bind in onCreate, so initLazyView relies on that binding having taken place.
 */
package com.valnotix.pet.device;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.qrcode.QrCodeEncoder;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

public class DevCodeActivity extends BaseActivity {

    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.img_code)
    ImageView mImgCode;

    private String mac;
    private LoginBackBean loginBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_dev_code;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initLazyView() {
        showLoadingWithMessage("二维码生成中...");
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);

        // Whatever text the caller stored under "mac" is exactly what the QR code encodes.
        mac = getIntent().getStringExtra("mac");
        setStatusBarColor2(R.color.white);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(view -> finish());
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText(getString(R.string.t_share));
        // Encoding runs off the main thread; only setImageBitmap is posted back, because Android
        // views may be touched only on the main thread.
        new Thread(() -> {
            // The code's side is half the screen width by integer division, so a 1080 px wide
            // screen gives a 540 px bitmap.
            Bitmap bitmap = QrCodeEncoder.encode(mac, ScreenUtils.getScreenWidth(DevCodeActivity.this) / 2);
            showEmpty();
            MyApp.runOnMainThread(() -> {
                mImgCode.setImageBitmap(bitmap);
            });
        }).start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding right after super.onCreate fills the toolbar and image fields declared above.
        ButterKnife.bind(this);
    }
}

/*
 * Collects a device name from the user, checks camera access, then opens the scanner screen with
 * that name and the device type this screen was started with. bindView styles the toolbar and
 * reads the type. The next button calls onViewClicked, which checks the name and then calls
 * checkCameraPermission. On newer platforms the permission callback goes on to startCapture; on
 * older ones the check calls it directly. The awaitingPermission flag and request code 123 tie the
 * callback to this screen's own request.
 */
package com.valnotix.pet.device;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.scanner.CaptureActivity;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

public class InputDeviceInfoActivity extends BaseActivity {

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
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.txt_next)
    TextView mTxtNext;
    /**
     * Device type from the starting intent, passed unchanged to the scanner; 0 when the extra is
     * absent.
     */
    private int deviceType;
    /**
     * Set just before the camera request, so the result callback only goes on after this screen
     * has asked.
     */
    private boolean awaitingPermission = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_device;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText("绑定设备");
        mToolbar.setBackgroundColor(Color.WHITE);
        mToolbarBack.setOnClickListener(v -> finish());
        // An intent with no "device_type" extra yields 0, which then goes to the scanner as the
        // type.
        deviceType = getIntent().getIntExtra("device_type", 0);
    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.txt_next)
    public void onViewClicked() {
        // Only a fully empty name is rejected; the text is not trimmed, so a name of only spaces
        // passes.
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.showShort(getResources().getString(R.string.not_empty_dev_name));
            return;
        }
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        awaitingPermission = true;
        // Runtime permissions start at API 23; older versions grant the camera at install, so
        // capture starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 123);
        } else {
            startCapture();
        }
    }

    private void startCapture() {
        Intent intent = new Intent(InputDeviceInfoActivity.this, CaptureActivity.class);
        intent.putExtra("type", deviceType);
        intent.putExtra("name", mEtName.getText().toString());
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        // Finishing takes this form off the back stack, so leaving the scanner does not return
        // here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for another request code, or arriving when this screen made no request, are
        // ignored.
        if (requestCode != 123 || !awaitingPermission) return;
        startCapture();
    }
}

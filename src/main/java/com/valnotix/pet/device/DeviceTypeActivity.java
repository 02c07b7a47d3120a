/*
 * Shows a device-type picker with a white toolbar titled for adding a device. Tapping the imgFed
 * or imgRoom image opens InputDeviceInfoActivity with device_type 1 or 2 and closes this screen.
 * Views are injected in onCreate after the superclass has run, and the toolbar back area simply
 * finishes.
 */
package com.valnotix.pet.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class DeviceTypeActivity extends BaseActivity {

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
    @BindView(R.id.imgFed)
    ImageView mImgFed;
    @BindView(R.id.imgRoom)
    ImageView mImgRoom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_type;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle bundle) {
        // The status bar, toolbar and title are recoloured to suit the white background, and the
        // back icon is swapped in to match.
        setStatusBarColor2(R.color.white);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText(getResources().getString(R.string.add_device));
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(view1 -> {
            finish();
        });
    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind searches the window's decor view for the annotated views, so it comes
        // after super.onCreate. Every @BindView field is required, and a missing id throws.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.imgFed, R.id.imgRoom})
    public void onViewClicked(View view) {
        // The two cases differ only in the device_type extra: 1 for imgFed, 2 for imgRoom. Calling
        // finish() after starting the next screen removes this picker from the back stack, so
        // going back from InputDeviceInfoActivity skips it.
        switch (view.getId()) {
            case R.id.imgFed:
                Intent intentFed = new Intent(DeviceTypeActivity.this, InputDeviceInfoActivity.class);
                intentFed.putExtra("device_type",1);
                ActivityUtils.startActivity(intentFed);
                finish();
                break;
            case R.id.imgRoom:
                Intent intentRoom = new Intent(DeviceTypeActivity.this, InputDeviceInfoActivity.class);
                intentRoom.putExtra("device_type",2);
                ActivityUtils.startActivity(intentRoom);
                finish();
                break;
        }
    }
}

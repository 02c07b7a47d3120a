/*
 * Shows the no_device_include layout in a full-screen window and binds its image, text, layout and
 * plain views to fields, which SlideActivity_ViewBinding fills.
 */
package com.valnotix.pet.location;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

public class SlideActivity extends BaseActivity {
    @BindView(R.id.img_nodevice)
    ImageView mImgNodevice;
    @BindView(R.id.txt_nodevice)
    TextView mTxtNodevice;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.rl_add_device)
    AutoRelativeLayout mRlAddDevice;
    @BindView(R.id.img1)
    ImageView mImg1;
    @BindView(R.id.rl_tab1)
    AutoRelativeLayout mRlTab1;
    @BindView(R.id.img2)
    ImageView mImg2;
    @BindView(R.id.rl_tab2)
    AutoRelativeLayout mRlTab2;
    @BindView(R.id.img3)
    ImageView mImg3;
    @BindView(R.id.rl_tab3)
    AutoRelativeLayout mRlTab3;
    @BindView(R.id.img4)
    ImageView mImg4;
    @BindView(R.id.rl_tab4)
    AutoRelativeLayout mRlTab4;

    @Override
    public int getLayoutId() {
        return R.layout.no_device_include;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar for this window; the flag is added after
        // super.onCreate has returned.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void initData() {

    }
}

/*
 * Shows a network setup guide whose step 2 and step 3 texts depend on the int extra "type". A type
 * of 1 or 2 each selects a pair of string resources; any other value, including the default -1
 * when the extra is missing, keeps the texts from the layout. The next button opens
 * WifiPwdActivity with the same type and ignores taps that come too quickly. The white toolbar's
 * back arrow simply finishes the screen.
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

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

/**
 * 宠物按钮配置网络说明页面1*/

public class WifiGuideActivity extends BaseActivity {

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
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.txt_step2)
    TextView mTxtStep2;
    @BindView(R.id.txt_step3)
    TextView mTxtStep3;
    @BindView(R.id.img_next)
    ImageView imgNext;
    private int guideType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_wifi;
    }

    /**
     * No presenter is injected; this screen only shows text and starts the next step.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View contentView, Bundle savedInstanceState) {

        statusBarHelper.init();
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarBack.setOnClickListener(view -> finish());
        toolbarTitle.setText(R.string.wi_guide);

        guideType=getIntent().getIntExtra("type",-1);
        if(guideType==1){
            mTxtStep2.setText(getString(R.string._2_3_5));
            mTxtStep3.setText(getString(R.string._3_wi_fi));
        }else if(guideType==2){
            mTxtStep2.setText(getString(R.string.long_click_btn));
            mTxtStep3.setText(getString(R.string.release_btn));
        }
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

    @OnClick(R.id.img_next)
    public void onClick() {

        // 防止重复点击
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent=new Intent(WifiGuideActivity.this,WifiPwdActivity.class);
        // The type is forwarded unchanged, so -1 is passed on when this screen received no type.
        intent.putExtra("type",guideType);
        ActivityUtils.startActivity(intent);
    }
}

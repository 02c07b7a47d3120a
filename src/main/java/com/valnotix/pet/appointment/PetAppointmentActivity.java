/*
 * Entry screen for pet appointments: a white toolbar with a back arrow and the title "爱宠预约", plus
 * two images. One image opens ServiceAppointActivity and the other opens
 * RegisteredAppointActivity. The layout comes from getLayoutId. ButterKnife.bind, called in
 * onCreate after super.onCreate, fills the @BindView fields and connects onViewClicked to both
 * images.
 */
package com.valnotix.pet.appointment;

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
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

public class PetAppointmentActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind and stay null until it returns.
     */
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.img_service_appointment)
    ImageView imgServiceAppointment;
    @BindView(R.id.img_gh_appointment)
    ImageView imgGhAppointment;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_appointment;
    }


    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * Paints the status bar and toolbar white, sets a black title and back icon, and makes the
     * back area close the screen.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("爱宠预约");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate so that the content view holding these ids is already in
        // place.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.img_service_appointment, R.id.img_gh_appointment})
    public void onViewClicked(View view) {
        // Picks the target screen by the id of the clicked view; any other id does nothing.
        switch (view.getId()) {
            case R.id.img_service_appointment:  //服务预约
                ActivityUtils
                        .startActivity(this, ServiceAppointActivity.class);
                break;
            case R.id.img_gh_appointment:  //挂号预约
                ActivityUtils
                        .startActivity(this, RegisteredAppointActivity.class);
                break;
        }
    }
}

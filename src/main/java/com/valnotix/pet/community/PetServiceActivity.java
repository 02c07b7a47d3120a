/*
 * Shows a menu of five pet service entries and opens the matching screen for each. Setup styles
 * the toolbar white with a back arrow and a black title, wires the back area to close the screen,
 * and reads the caller's latitude and longitude extras. Clicks on the five image views all reach
 * one handler, which picks the target activity and its extras by view id. The location is passed
 * on only to the two nearby-place entries.
 */
package com.valnotix.pet.community;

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
import com.valnotix.pet.community.petlove.PetLoveActivity;
import com.valnotix.pet.community.petmarket.PetMarketActivity;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

/**
 * 宠物服务
 */
public class PetServiceActivity extends BaseActivity {

    /**
     * Read as strings from the launching intent; getStringExtra yields null when the caller left
     * them out, and the values are forwarded unchanged.
     */
    private String lat;
    private String lng;

    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.pet_love)
    ImageView petLove;
    @BindView(R.id.pet_ly)
    ImageView petLy;
    @BindView(R.id.pet_find)
    ImageView petFind;
    @BindView(R.id.pet_store)
    ImageView petStore;
    @BindView(R.id.pet_hospital)
    ImageView petHospital;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_service;
    }

    @Override
    public void setPresenter(ActivityModule presenter) {


    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        mToolbar.setBackgroundColor(Color.WHITE);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarTitle.setText(getResources().getString(R.string.fragment_square_pet));
        mToolbarTitle.setTextColor(Color.BLACK);

        // Closing with finish returns to the screen below this one in the back stack.
        mToolbarBack.setOnClickListener(v -> finish());

        //经度和纬度
        lat=getIntent().getStringExtra("lat");
        lng=getIntent().getStringExtra("lng");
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

        // Fills the @BindView fields and attaches the @OnClick handler; those fields stay null
        // until this call returns.
        ButterKnife.bind(this);
    }



    /**
     * Three entries open PetLoveActivity and differ only in the int extra "flag" (0, 1 or 2); the
     * other two open PetMarketActivity with "model" 0 or 1 plus the location. For example, tapping
     * pet_hospital sends model 1 with the stored lat and lng, which may be null.
     */
    @OnClick({R.id.pet_love, R.id.pet_ly, R.id.pet_find, R.id.pet_store, R.id.pet_hospital})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.pet_love:
                //爱宠投稿
                intent = new Intent(PetServiceActivity.this, PetLoveActivity.class);
                intent.putExtra("flag", 0);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.pet_ly:
                //宠物养育
                intent = new Intent(PetServiceActivity.this, PetLoveActivity.class);
                intent.putExtra("flag", 1);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.pet_find:
                //寻主启示
                intent = new Intent(PetServiceActivity.this, PetLoveActivity.class);
                intent.putExtra("flag", 2);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.pet_store:
                //附近宠物店
                intent = new Intent(PetServiceActivity.this, PetMarketActivity.class);
                intent.putExtra("model", 0);
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.pet_hospital:
                //附近医院
                intent = new Intent(PetServiceActivity.this, PetMarketActivity.class);
                intent.putExtra("model", 1);
                intent.putExtra("lat",lat);
                intent.putExtra("lng",lng);
                ActivityUtils.startActivity(intent);
                break;
            // Not reached through the binding, which attaches this handler only to the five ids
            // above.
            default:
                break;
        }
    }
}

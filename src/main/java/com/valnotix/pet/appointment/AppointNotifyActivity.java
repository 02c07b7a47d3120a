/*
 * Shows the appointment notes screen reached from the booking screen's toolbar. It styles the
 * toolbar white with a black title and a back arrow that finishes the activity. During lazy init
 * it also parses the stored login record into loginBean.
 */
package com.valnotix.pet.appointment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

public class AppointNotifyActivity extends BaseActivity {

    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;

    /**
     * Login record parsed from the "login" entry in local storage by initLazyView.
     */
    private LoginBackBean loginBean;
    @Override
    public int getLayoutId() {
        return R.layout.activity_appoint_notify;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // Uses the same white toolbar style as the booking screen. The back area simply finishes
        // this activity.
        setStatusBarColor2(com.valnotix.pet.R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(com.valnotix.pet.R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("预约说明");
        topLeftImg.setImageResource(com.valnotix.pet.R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        //右侧
        toolbarTxtRight.setOnClickListener(v -> {});
    }

    @Override
    public void initLazyView() {
        SpUtils spUtils = new SpUtils();
        // Stores whatever parseJson returns for the saved "login" JSON.
        loginBean = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Shows an informational screen with a white status bar, a white toolbar with a fixed black title,
 * and a back area that finishes the activity. In lazy initialisation it reads the stored "login"
 * string through SpUtils and parses it into a LoginBackBean held in a field.
 */
package com.valnotix.pet.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.di.ActivityModule;

import butterknife.BindView;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketInNotifyActivity extends BaseActivity {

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
     * Stays null until initLazyView parses the stored login JSON into it.
     */
    private LoginBackBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_in_notify;
    }

    @Override
    public void setPresenter(ActivityModule mActivityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The status bar and the toolbar are both set to white so the top of the screen reads as
        // one colour, with the title switched to black for contrast.
        setStatusBarColor2(R.color.white);

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("入驻说明");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        // Tapping the back area closes this activity and returns to the previous screen.
        toolbarBack.setOnClickListener(v -> finish());
        // The right-hand toolbar text gets a listener whose body does nothing.
        toolbarTxtRight.setOnClickListener(v -> {
        });
    }

    @Override
    public void initLazyView() {

        SpUtils spUtils = new SpUtils();
        // Reads the saved login string under the key "login", which JsonUtils then maps onto
        // LoginBackBean.
        String login = spUtils.getString2("login");
        loginBean = JsonUtils.parseJson(login, LoginBackBean.class);

    }

    @Override
    public void showLoading() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

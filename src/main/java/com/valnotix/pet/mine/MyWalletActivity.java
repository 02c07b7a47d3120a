/*
 * Account page that shows the signed-in user's avatar, nickname and ID. It has no presenter.
 * bindView styles the toolbar and makes the back area finish the activity. initLazyView parses the
 * stored "login" JSON, loads the avatar with Glide when its URL contains "http", and writes the
 * nickname and an "ID: " label.
 */
package com.valnotix.pet.mine;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.di.ActivityModule;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

/*
帐户页面
 */
public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.img_logo)
    CircleImageView imgLogo;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_id)
    TextView txtId;
    @BindView(R.id.txt_all_yhq)
    TextView txtAllYhq;
    @BindView(R.id.layout_yhq)
    AutoRelativeLayout layoutYhq;
    /**
     * Filled in initLazyView from the "login" preference; nothing else in this class reads it.
     */
    private LoginBackBean loginInfo;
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
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.txt_yhq_name)
    TextView txtYhqName;
    @BindView(R.id.txt_yhq_money)
    TextView txtYhqMoney;
    @BindView(R.id.txt_yhq_des)
    TextView txtYhqDes;
    @BindView(R.id.txt_yhq_time)
    TextView txtYhqTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    /**
     * Left empty, so no presenter is injected for this page.
     */
    @Override
    public void setPresenter(ActivityModule module) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        // The title is set to an empty string, leaving the toolbar without visible title text.
        toolbarTitle.setText("");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(view1 -> finish());
    }

    @Override
    public void initLazyView() {
        // Parsed again each time initLazyView runs, so the page shows the latest saved login data.
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        String avatar = loginInfo.getData().getHeadImageUrl();
        // A null avatar, or one without "http" such as "/img/a.png", skips loading and leaves
        // imgLogo as the layout set it.
        if (avatar != null && avatar.contains("http")) {
            // Loads through the application context; the anonymous target receives the drawable
            // for imgLogo.
            GlideUtils.loadImage(MyApp.getContext(), avatar, new DrawableImageViewTarget(imgLogo) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable Transition glideAnimation) {
                    showLogo(resource, glideAnimation);
                }

                public void showLogo(Drawable resource, @Nullable Transition<? super Drawable> glideAnimation) {
                    // DrawableImageViewTarget handles the result first, then the drawable is also set on
                    // imgLogo directly.
                    super.onResourceReady(resource, glideAnimation);
                    imgLogo.setImageDrawable(resource);
                }
            });
        }
        txtName.setText(loginInfo.getData().getNickname());
        // For identifier 1024 the label reads "ID: 1024".
        txtId.setText("ID: " + loginInfo.getData().getIdentifier());

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}

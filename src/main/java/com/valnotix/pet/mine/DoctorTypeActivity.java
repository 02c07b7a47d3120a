/*
 * Shows four fixed text choices and returns the tapped one to the activity that started this
 * screen. bindView styles a white toolbar whose back button finishes without a result. onClick
 * puts the chosen view's text under the key "data" with result code 264 before finishing.
 */
package com.valnotix.pet.mine;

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

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class DoctorTypeActivity extends BaseActivity {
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
    @BindView(R.id.txt_zzys)
    TextView txtZzys;
    @BindView(R.id.txt_zrys)
    TextView txtZrys;
    @BindView(R.id.txt_zysys)
    TextView txtZysys;
    @BindView(R.id.txt_zyzlsys)
    TextView txtZyzlsys;

    /**
     * Assigned in bindView and again in onClick; only the Intent built in onClick is sent back.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick ids through
        // DoctorTypeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_type;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("职称");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        // Back finishes with no result set.
        toolbarBack.setOnClickListener(v -> finish());
        intent = new Intent();
    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.txt_zzys, R.id.txt_zrys, R.id.txt_zysys,R.id.txt_zyzlsys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_zzys:
                intent = new Intent();
                intent.putExtra("data", txtZzys.getText().toString());
                // The caller must match result code 264 in its result handling to read the "data"
                // extra.
                setResult(264, intent);
                finish();
                break;
            case R.id.txt_zrys:
                intent = new Intent();
                intent.putExtra("data", txtZrys.getText().toString());
                setResult(264, intent);
                finish();
                break;
            case R.id.txt_zysys:
                intent = new Intent();
                intent.putExtra("data", txtZysys.getText().toString());
                setResult(264, intent);
                finish();
                break;
            case R.id.txt_zyzlsys:
                intent = new Intent();
                intent.putExtra("data", txtZyzlsys.getText().toString());
                setResult(264, intent);
                finish();
                break;
        }
    }
}

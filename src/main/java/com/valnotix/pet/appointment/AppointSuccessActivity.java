/*
 * Shows the confirmation screen after an appointment is booked. It styles a white toolbar with a
 * back button and offers two exits: open the appointment list, or return to the main screen.
 * onCreate binds the views through ButterKnife. bindView reads the doctor and shop id from the
 * launching Intent, and initLazyView reads the stored login string through SpUtils and parses it
 * into a LoginBackBean.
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
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;

public class AppointSuccessActivity extends BaseActivity {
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
    @BindView(R.id.txt_look)
    TextView txtLook;
    @BindView(R.id.txt_back_main)
    TextView txtBackMain;
    /**
     * Shop id taken from the Intent's shopId extra; it stays -1 when the launching Intent carries
     * no such extra.
     */
    private int shopId;
    private HospitalDetailBean.DataBean.DoctorListBean doctorBean;
    private LoginBackBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appoint_success;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText("预约成功");
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        // The data extra is expected to hold a serialized DoctorListBean. Without the extra,
        // doctorBean is null, and another Serializable type makes this cast throw
        // ClassCastException.
        doctorBean = (HospitalDetailBean.DataBean.DoctorListBean)getIntent().getSerializableExtra("data");
        shopId = getIntent().getIntExtra("shopId",-1);
    }

    @Override
    public void initLazyView() {
        SpUtils spUtils = new SpUtils();
        String login = spUtils.getString2("login");
        loginBean = JsonUtils.parseJson(login,LoginBackBean.class);
    }


    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers only after the base class's onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txt_look, R.id.txt_back_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_look:
                // The list screen is started before this one finishes, so Back from the list does
                // not return to this confirmation.
                ActivityUtils.startActivity(this, MyPointListActivity.class);
                finish();
                break;
            case R.id.txt_back_main:
                // Finishes every open activity except MainActivity instances, including this one,
                // so a MainActivity already in the stack ends up on top.
                ActivityUtils.finishOtherActivities(MainActivity.class);
                break;
        }
    }
}

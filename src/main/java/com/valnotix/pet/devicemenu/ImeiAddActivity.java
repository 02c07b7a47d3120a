/*
 * Collects a device IMEI from one text field. On the next button it packs that IMEI with a freshly
 * generated random device ID into a DeviceBean and hands it to DeviceInfoAddActivity under the
 * "data" extra. Views are injected by ButterKnife.bind in onCreate through
 * ImeiAddActivity_ViewBinding. bindView rebuilds the top bar with a white back arrow that simply
 * finishes, and the remaining overrides carry no logic of their own.
 */
package com.valnotix.pet.devicemenu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.button.StateButton;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.UUID;

public class ImeiAddActivity extends BaseActivity {

    @BindView(R.id.et_imei)
    ClearableEditText etImei;
    @BindView(R.id.btn_next)
    StateButton btnNext;

    @BindView(R.id.topbar)
    QMUITopBar topbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_imei_add;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        topbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        // Both sides are cleared first, so the back arrow added next is the only left item and no
        // right items remain.
        topbar.removeAllLeftViews();
        topbar.removeAllRightViews();
        topbar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setupLightTopBar(topbar,getResources().getString(R.string.add_device),false);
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
        // Fills the @BindView fields and registers the next-button click through
        // ImeiAddActivity_ViewBinding, using the window's decor view as the search root.
        ButterKnife.bind(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 当前添加设备时增加设备的imei和deviceID信息，并传递至设备添加填充信息界面
     */
    @OnClick(R.id.btn_next)
    public void onClick() {
        // Only a truly empty field is rejected; the text is not trimmed, so spaces alone pass as
        // an IMEI.
        if (TextUtils.isEmpty(etImei.getText().toString())) {
            ToastUtils.showShort(R.string.no_imei);
        } else {
            DeviceBean bean = new DeviceBean();
            bean.setImei(etImei.getText().toString());
            // A new random UUID is made on every press, so pressing next twice for the same IMEI
            // yields two beans with different device IDs.
            bean.setDeviceId(UUID.randomUUID().toString());
            Intent intent = new Intent(this, DeviceInfoAddActivity.class);
            intent.putExtra("data", bean);
            // This screen is not finished, so going back from the next screen returns here.
            ActivityUtils.startActivity(intent);

        }
    }
}

/*
 * Shows a list of devices that arrives in the launching Intent and offers two ways to open
 * ImeiAddActivity to add a device: the top bar's plus button and the add-device text. bindView
 * sets up the top bar and reads the "data" device list and the "deviceId" extras. initData then
 * hands both to a DeviceListAdapter on a vertical RecyclerView. bindView therefore has to run
 * before initData, or the adapter is built with null values.
 */
package com.valnotix.pet.devicemenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.devicemenu.adapter.DeviceListAdapter;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.widget.CircleImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import app.di.ActivityModule;

import java.util.ArrayList;

public class DeviceListActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_device)
    CircleImageView mIvDevice;
    @BindView(R.id.tv_add_device)
    TextView mTvAddDevice;

    /**
     * desc : 设备适配器
     */
    private DeviceListAdapter deviceAdapter;
    /**
     * Filled from the "data" extra; it stays null if the launching Intent did not supply one.
     */
    private ArrayList<DeviceBean> deviceList;
    /**
     * Passed unchanged to the adapter together with the list.
     */
    private String deviceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_device;
    }

    @Override
    public void setPresenter(ActivityModule appComponent) {

    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        mTopbar.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
        // Clears the top bar's existing left and right views, so only the back and add buttons
        // added here appear.
        mTopbar.removeAllLeftViews();
        mTopbar.removeAllRightViews();
        mTopbar.addLeftImageButton(R.drawable.back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This button needs no fixed resource id, so a fresh one is generated at run time.
        mTopbar.addRightImageButton(R.drawable.add_white, View.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(new Intent(DeviceListActivity.this, ImeiAddActivity.class));
            }
        });
        setupLightTopBar(mTopbar, getResources().getString(R.string.device_list), false);


        // Unchecked cast: the extra must have been put as an ArrayList of DeviceBean, or a
        // ClassCastException is thrown here.
        deviceList = (ArrayList<DeviceBean>) getIntent().getSerializableExtra("data");
        deviceId = getIntent().getStringExtra("deviceId");


    }

    @Override
    public void initData() {
        bindPresenter();
    }


    /**
     * desc：绑定设备列表适配器
     */
    private void bindPresenter() {

        deviceAdapter = new DeviceListAdapter(deviceList, deviceId, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(deviceAdapter);

    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler; the views must already be
        // inflated by super.onCreate.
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
     * Same action as the top bar's add button.
     */
    @OnClick(R.id.tv_add_device)
    public void onViewClicked() {
        ActivityUtils.startActivity(new Intent(DeviceListActivity.this, ImeiAddActivity.class));
    }
}

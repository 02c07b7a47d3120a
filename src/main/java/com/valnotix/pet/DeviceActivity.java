/*
 * Lists the signed-in user's devices in a two-column grid with an add tile at the end, and opens a
 * detail screen per device type. The presenter, injected in setPresenter, fetches the devices for
 * the stored login's identifier. Results come back through showUserDevices, which replaces the
 * adapter data. The same fetch runs again on restart, after a device rename, and when an
 * "update_tab" event with value 1 arrives over EventBus.
 */
package com.valnotix.pet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.DeviceTypeActivity;
import com.valnotix.pet.device.FedDevActivity;
import com.valnotix.pet.device.RoomDevActivity;
import com.valnotix.pet.device.adapter.DevAdapter;
import com.valnotix.pet.device.bean.DevData;
import com.valnotix.pet.device.bean.DevicesBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

import app.pet.contract.UserDevicesContract;

import app.presenter.DevicesPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */

public class DeviceActivity extends BaseActivity<DevicesPresenter> implements UserDevicesContract.Presenter {
    /**
     * Login parsed from shared storage in bindView. Later methods read its identifier without a
     * null check, so a stored login must exist.
     */
    private LoginBackBean loginBackBean;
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
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Grid adapter, created once in bindPresenter and refilled by showUserDevices.
     */
    private DevAdapter devAdapter;

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Injects this activity's dependencies through the Dagger component; the presenter used by
        // every device request comes from here.
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        loginBackBean = JsonUtils.parseJson(new SpUtils().getString2("login"),
                LoginBackBean.class);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbarBack.setVisibility(View.INVISIBLE);
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setText(getString(R.string.facility));
        toolbarBack.setVisibility(View.VISIBLE);
        topLeftImg.setVisibility(View.VISIBLE);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(v -> finish());
        bindPresenter();
    }

    @Override
    public void initLazyView() {
        // Builds the request from the login identifier and the fixed version value. onRestart
        // calls this method too, so returning to this screen always fetches the list again and
        // stops any playing video.
        PetTypesBean petTypesBean = new PetTypesBean();
        petTypesBean.setUserId(loginBackBean.getData().getIdentifier());
        petTypesBean.setVersion("11111");
        presenter.requestUserDevices(petTypesBean);
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setStatusBarColor2(R.color.white);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from the first onStart until onDestroy. The isRegistered check keeps
        // a second onStart, after the activity was stopped, from registering twice, which EventBus
        // would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void bindPresenter() {
        // The rename callback repeats the same device request so the grid picks up the new name.
        devAdapter = new DevAdapter(this, loginBackBean.getData().getIdentifier(), new DevAdapter.NameUpdateListener() {
            @Override
            public void onNameUpdated() {
                PetTypesBean petTypesBean = new PetTypesBean();
                petTypesBean.setUserId(loginBackBean.getData().getIdentifier());
                petTypesBean.setVersion("11111");
                presenter.requestUserDevices(petTypesBean);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(devAdapter);
        // Type 0 opens FedDevActivity and type 1 opens RoomDevActivity, each receiving the tapped
        // DevData as the "data" extra. Any other type does nothing.
        devAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DevData> data = adapter.getData();
            int i = data.get(position).getType();

            switch (i) {
                case 0:
                    //智能喂食器
                    Intent intent0 = new Intent(DeviceActivity.this, FedDevActivity.class);
                    intent0.putExtra("data", (Serializable) data.get(position));
                    ActivityUtils.startActivity(intent0);
                    break;
                case 1:
                    Intent intent2 = new Intent(DeviceActivity.this, RoomDevActivity.class);
                    intent2.putExtra("data", (Serializable) data.get(position));
                    ActivityUtils.startActivity(intent2);
                    break;
            }
        });
        // Clearing footers first means there is exactly one add tile, even if this setup runs
        // again. The tile opens DeviceTypeActivity.
        devAdapter.removeAllFooterView();
        devAdapter.addFooterView(createFooterView(v -> {
            Intent intent = new Intent(DeviceActivity.this, DeviceTypeActivity.class);
            startActivity(intent);
        }),-1,0);
        // Lets the footer take a single grid cell, so the add tile sits in the two-column flow
        // after the devices rather than on a full-width row.
        devAdapter.setFooterViewAsFlow(true);
    }

    private View createFooterView(View.OnClickListener clickListener) {
        // The parent is passed only so the inflated layout gets suitable layout params. attach is
        // false because the adapter adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.footer_dev_add_layout, (ViewGroup) recyclerView.getParent(), false);
        view.findViewById(R.id.iv_add).setOnClickListener(clickListener);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updatePage(PostInfo postInfo) {
        Jzvd.releaseAllVideos();
        // Videos are released for every event. Only "update_tab" with an Integer payload of 1
        // refetches, and that payload is unboxed, so a null or non-Integer object throws.
        // "release_video" and "update_unbind" do nothing further.
        if (postInfo.getState() != null) {
            if (postInfo.getState().equals("update_tab")) {
                int i = (int) postInfo.getObj();
                if (i == 1) {
                    Jzvd.releaseAllVideos();
                    PetTypesBean petTypesBean = new PetTypesBean();
                    petTypesBean.setVersion("11111");
                    petTypesBean.setUserId(loginBackBean.getData().getIdentifier());
                    presenter.requestUserDevices(petTypesBean);
                }
            } else if (postInfo.getState().equals("release_video")) {
            } else if (postInfo.getState().equals("update_unbind")) {
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initLazyView();
    }

    @Override
    public void showUserDevices(DevicesBean devicesBean) {
        // A null reply leaves the grid unchanged. Code 200 with devices shows them, code 200 with
        // none clears the grid, and any other code clears it and shows the server message as a
        // short toast.
        if (devicesBean != null) {
            if (devicesBean.getCode() == 200) {
                if (devicesBean.getData() != null && devicesBean.getData().size() != 0) {
                    devAdapter.setNewData(devicesBean.getData());
                } else {
                    devAdapter.setNewData(new ArrayList<>());
                }
            } else {
                devAdapter.setNewData(new ArrayList<>());
                ToastUtils.showShort(devicesBean.getMessage());
            }
        }

    }
}

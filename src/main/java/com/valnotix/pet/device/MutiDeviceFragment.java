/*
 * Shows the signed-in user's devices in a two-column grid with an add tile at the end, and opens a
 * detail screen that matches each device's type. The login record read from preferences supplies
 * the user id that every refresh sends to the injected presenter, which answers through
 * showUserDevices. A refresh runs on lazy init, on resume while the visible flag is set, after a
 * rename reported by the adapter, and on an "update_tab" event with value 1. bindView must run
 * first, since all of these read loginInfo and devAdapter.
 */
package com.valnotix.pet.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.device.adapter.DevAdapter;
import com.valnotix.pet.device.bean.DevData;
import com.valnotix.pet.device.bean.DevicesBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import app.pet.contract.UserDevicesContract;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import app.presenter.DevicesPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MutiDeviceFragment extends BaseFragment<DevicesPresenter> implements UserDevicesContract.Presenter {

    private static final String TAG2 = "MutiDeviceFragment";

    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;

    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Holds the device list and the add-device footer; showUserDevices replaces its data on each
     * reply.
     */
    private DevAdapter devAdapter;
    /**
     * Parsed once in bindView; every refresh reads the user id from it, so a stored login record
     * is required.
     */
    private LoginBackBean loginInfo;

    public static MutiDeviceFragment newInstance() {
        Bundle args = new Bundle();
        MutiDeviceFragment fragment = new MutiDeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setStatusBarColor3(R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_muti_tab_device;
    }


    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Injection sets the presenter field that each refresh calls.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor3(R.color.white);
        // If no login record is stored, later calls to loginInfo.getData() throw.
        loginInfo = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarBack.setVisibility(View.INVISIBLE);
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText(getString(R.string.facility));

        setupAdapter();
    }

    private void setupAdapter() {
        // After the adapter reports a renamed device, the list is fetched again so the grid shows
        // the new name.
        devAdapter = new DevAdapter(getActivity(), loginInfo.getData().getIdentifier(), new DevAdapter.NameUpdateListener() {
            @Override
            public void onNameUpdated() {
                PetTypesBean bean = new PetTypesBean();
                bean.setUserId(loginInfo.getData().getIdentifier());
                bean.setVersion("11111");
                presenter.requestUserDevices(bean);
            }
        });

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setAdapter(devAdapter);

        // Type 0 opens FedDevActivity and type 1 opens RoomDevActivity; any other type does
        // nothing on tap. The item is passed as a Serializable extra, so DevData must implement
        // Serializable or the cast throws.
        devAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DevData> devData = adapter.getData();
            int type = devData.get(position).getType();
            if (type == 0) {
                Intent intent = new Intent(getActivity(), FedDevActivity.class);
                intent.putExtra("data", (Serializable) devData.get(position));
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);

            } else if (type == 1) {
                Intent intent = new Intent(getActivity(), RoomDevActivity.class);
                intent.putExtra("data", (Serializable) devData.get(position));
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
            }
        });

        // Clears any footer first, so the grid ends with exactly one add tile, which opens
        // DeviceTypeActivity.
        devAdapter.removeAllFooterView();
        devAdapter.addFooterView(createFooterView(v -> startActivity(new Intent(getActivity(), DeviceTypeActivity.class))), -1, 0);
        devAdapter.setFooterViewAsFlow(true);
    }

    private View createFooterView(View.OnClickListener onClickListener) {
        // Inflating against the list's parent with attach set to false gives the footer its layout
        // params without adding it twice.
        View footerView = getLayoutInflater().inflate(R.layout.footer_dev_add_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView mIvAdd = (ImageView) footerView.findViewById(R.id.iv_add);
        mIvAdd.setOnClickListener(onClickListener);
        return footerView;
    }

    /**
     * Runs the first fetch when the page is first shown lazily, and stops any video still playing.
     */
    @Override
    public void initLazyView() {
        LogUtils.error(TAG2, "initData");
        PetTypesBean bean = new PetTypesBean();
        bean.setUserId(loginInfo.getData().getIdentifier());
        bean.setVersion("11111");
        presenter.requestUserDevices(bean);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }


    @Override
    public void onStart() {
        super.onStart();
        // The check avoids a second registration, which EventBus rejects, when onStart runs again
        // after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Starts false, so the first resume does not fetch; onHiddenChanged or an "update_unbind"
     * event sets it true.
     */
    private boolean visible = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            visible = false;
        } else {
            visible = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Only refreshes when the page was last shown or an unbind was reported. For example,
        // after hiding, then showing, then returning from another activity, it fetches again.
        if (visible) {
            PetTypesBean bean = new PetTypesBean();
            bean.setUserId(loginInfo.getData().getIdentifier());
            bean.setVersion("11111");
            presenter.requestUserDevices(bean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with onStart, so the fragment gets events while stopped
        // but none after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updatePage(PostInfo postInfo) {
        Jzvd.releaseAllVideos();
        // Events without a state are ignored after releasing video.
        if (postInfo.getState() == null) return;
        if (postInfo.getState().equals("update_tab")) {
            // For "update_tab" the object must be an Integer; only the value 1 triggers a fetch,
            // and any other tab index skips it.
            if ((int) postInfo.getObj() == 1) {
                Jzvd.releaseAllVideos();
                PetTypesBean bean = new PetTypesBean();
                bean.setVersion("11111");
                bean.setUserId(loginInfo.getData().getIdentifier());
                presenter.requestUserDevices(bean);
            }
        } else if (postInfo.getState().equals("release_video")) {

        } else if (postInfo.getState().equals("update_unbind")) {
            // Marks the list stale so the next onResume fetches it again after a device is
            // unbound.
            visible = true;
        }
    }

    @Override
    public void showUserDevices(DevicesBean devicesBean) {
        // A null reply changes nothing. A 200 reply shows its data, or an empty grid when the data
        // is null or empty. Any other code empties the grid and shows the server message.
        if (devicesBean != null) {
            if (devicesBean.getCode() == 200) {
                if (devicesBean.getData() == null || devicesBean.getData().size() == 0) {
                    devAdapter.setNewData(new ArrayList<>());
                } else {
                    devAdapter.setNewData(devicesBean.getData());
                }
            } else {
                devAdapter.setNewData(new ArrayList<>());
                ToastUtils.showShort(devicesBean.getMessage());

            }
        }
    }

    @Override
    protected int getTopPadding() {
        // 沉浸式状态栏需要 占位
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StatusBarUtils.getStatusBarHeight(getActivity()) : super.getTopPadding();
    }
}

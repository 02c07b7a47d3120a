/*
 * Drives the device tab: it loads the logged-in user's feeders through the injected presenter and
 * shows the first feeder's feeding plans. showUserDevices sets hasDevice, feederMac, proofId and
 * plans, which the timer, feed and settings buttons read. Without a device those buttons instead
 * ask for camera permission and open the QR scanner to bind one. A result from the feed screen
 * becomes a direct feedOnce HTTP call, after which the device list is fetched again, and PostInfo
 * events on EventBus also trigger reloads.
 */
package com.valnotix.pet.device;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.amap.api.maps.LocationSource;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment;
import com.valnotix.pet.device.adapter.PlanAdapter;
import com.valnotix.pet.device.bean.DevData;
import com.valnotix.pet.device.bean.DevicePutInfo;
import com.valnotix.pet.device.bean.DevicesBean;
import com.valnotix.pet.device.bean.Plan;
import com.valnotix.pet.device.scanner.CaptureActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.DelayUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.RotateImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.statusbar.StatusBarUtils;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.pet.contract.UserDevicesContract;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.presenter.DevicesPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DeviceFragment extends BaseFragment<DevicesPresenter> implements UserDevicesContract.Presenter {
    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder6;

    @BindView(R.id.img_timer)
    ImageView imgTimer;
    @BindView(R.id.img_fedding)
    ImageView imgFedding;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.plan_list)
    RecyclerView planList;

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
    @BindView(R.id.rotate_img)
    RotateImageView rotateImg;

    private LoginBackBean loginBean;
    /**
     * Holds the plans of the first device only and is passed whole to the timer screen.
     */
    private List<Plan> plans = new ArrayList<>();

    private PlanAdapter planAdapter;
    private List<DevData> devices;
    /**
     * Both come from the first device in the latest list; the timer screen and submitFeed reuse
     * them.
     */
    private String feederMac, proofId;
    /**
     * Every button checks this flag; it becomes true only after a 200 reply that lists at least
     * one device.
     */
    private boolean hasDevice = false;
    /**
     * Set when a button is pressed with no device; onRequestPermissionsResult opens the scanner
     * only while this is true.
     */
    private boolean waitingCameraPermission = false;

    /**
     * onActivityResult uses these request codes to tell the results apart: 8 for a scan and 16 for
     * a feed amount.
     */
    public static final int REQUEST_CODE_SCAN = 0x08;
    public static final int REQUEST_CODE_FEED = 0x10;

    public static DeviceFragment newInstance() {

        // The arguments bundle stays empty, so no state is passed in.
        Bundle args = new Bundle();

        DeviceFragment fragment = new DeviceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        setStatusBarColor3(R.color.tab_bottom_select);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_device;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Applies the same colour as initStatusBar.
        setStatusBarColor3(R.color.tab_bottom_select);

        // Parsed once here; initLazyView, the click handlers, submitFeed and updatePage all read
        // the user identifier from this bean.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);

        // Starts in the false state, the same state that submitFeed restores two seconds after a
        // feed.
        rotateImg.stopRotate(false);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // INVISIBLE hides the back area while it still takes up its space in the toolbar layout.
        toolbarBack.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(getString(R.string.int_fed_dev));
        bindPresenter();
    }

    private void bindPresenter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        planList.setLayoutManager(manager);
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip some
        // layout passes.
        planList.setHasFixedSize(true);
        planAdapter = new PlanAdapter(getActivity());
        planList.setAdapter(planAdapter);
    }

    @Override
    public void initLazyView() {

        PetTypesBean bean = new PetTypesBean();
        bean.setUserId(loginBean.getData().getIdentifier());
        // The reply arrives in showUserDevices.
        presenter.requestUserDevices(bean);
        // Stops any video held by the video player library when the tab loads.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is the only handle for clearing these views later.
        unbinder6 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the delayed callback in submitFeed checks
        // rotateImg for null.
        unbinder6.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard prevents registering twice when onStart runs again after a stop; EventBus
        // rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart to onDestroy, so events posted while the fragment is
        // stopped are still delivered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Every event releases videos first; a null state does nothing more.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updatePage(PostInfo info) {
        Jzvd.releaseAllVideos();
        if (info.getState() != null) {
            if (info.getState().equals("update_tab")) {
                // The payload is cast and unboxed to int, so anything other than an Integer throws
                // here; only the value 1 triggers a reload.
                int msg = (int) info.getObj();
                if (msg == 1) {
                    Jzvd.releaseAllVideos();
                    PetTypesBean bean = new PetTypesBean();
                    bean.setUserId(loginBean.getData().getIdentifier());
                    presenter.requestUserDevices(bean);
                }
            } else if (info.getState().equals("release_video")) {
                // nothing to refresh
            } else if (info.getState().equals("update_unbind")) {
                //解绑成功，刷新列表
                PetTypesBean bean = new PetTypesBean();
                // Repeats the initLazyView request so the list drops the device that was just
                // unbound.
                bean.setUserId(loginBean.getData().getIdentifier());
                presenter.requestUserDevices(bean);
            }
        }

    }

    @OnClick({R.id.img_timer, R.id.img_fedding, R.id.img_set})
    public void onClick(View v) {
        // Each button opens its screen only when hasDevice is true; otherwise it falls back to the
        // binding flow in initMultiStateView.
        switch (v.getId()) {
            case R.id.img_timer:
                if (hasDevice) {
                    Intent intent = new Intent(getActivity(), TimerFedActivity.class);
                    intent.putExtra("userId", loginBean.getData().getIdentifier());
                    intent.putExtra("proofId", proofId);
                    intent.putExtra("feederMac", feederMac);
                    // The cast succeeds only when the list's runtime class is Serializable, as the
                    // initial ArrayList is.
                    intent.putExtra("planList", (Serializable) plans);
                    ActivityUtils.startActivity(intent);
                } else {
                    waitingCameraPermission = true;
                    initMultiStateView();
                }
                break;
            case R.id.img_fedding:
                if (hasDevice) {
                    // The chosen amount returns in onActivityResult under REQUEST_CODE_FEED.
                    startActivityForResult(FedDirectActivity.newIntent(getActivity()), REQUEST_CODE_FEED);
                } else {
                    waitingCameraPermission = true;
                    initMultiStateView();
                }
                break;
            case R.id.img_set:
                if (hasDevice) {
                    Intent intent = new Intent(getActivity(), FedSettingActivity.class);
                    // The settings screen receives the whole device list, not just the first
                    // device.
                    intent.putExtra("type", 1);
                    intent.putExtra("userId", loginBean.getData().getIdentifier());
                    intent.putExtra("deviceData", (Serializable) devices);
                    ActivityUtils.startActivity(intent);
                } else {
                    waitingCameraPermission = true;
                    initMultiStateView();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 暂无设备弹出绑定窗口
     */
    private void initMultiStateView() {
        // This toast appears whether or not camera permission is already held.
        ToastUtils.showShort(getString(R.string.toast_no_dev));
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without camera permission the scan waits: this method returns, and
            // onRequestPermissionsResult opens the scanner when it sees request code 0x82.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0x82);
            return;
        }
        startActivityForResult(CaptureActivity.newIntent(getActivity()), REQUEST_CODE_SCAN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK, so cancelled results are ignored.
        if (resultCode == -1) {
            if (data != null && requestCode == REQUEST_CODE_SCAN) {
                // The scanned text is shown as a toast and passed unchanged to the bind screen as
                // "code".
                String result = data.getStringExtra("RESULT_COD");
                ToastUtils.showShort(result);
                Intent intent = new Intent(getActivity(), BindDevActivity.class);
                intent.putExtra("code", result);
                intent.putExtra("userId", loginBean.getData().getIdentifier());
                intent.putExtra("state", 0);
                ActivityUtils.startActivity(intent);
            } else if (data != null && requestCode == REQUEST_CODE_FEED) {

                //获取喂食信息
                int count = data.getIntExtra("RESULT_COUNT", 0);
                // count defaults to 0 when the extra is absent, so a feed request with weight 0 is
                // still sent.
                submitFeed(count);
                // This call passes true; the delayed callback in submitFeed passes false two
                // seconds later.
                rotateImg.stopRotate(true);

            }
        }

    }

    /**
     * 执行一次投喂操作
     */
    private void submitFeed(int count) {
        // The body pairs the first device's feederMac with the amount; for example, count 20 sends
        // weight 20 for that feeder.
        DevicePutInfo info = new DevicePutInfo();
        info.setFeederMac(feederMac);
        info.setWeight(count);
        info.setUserId(loginBean.getData().getIdentifier());
        // Gson turns the bean into the JSON text that becomes the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(info));
        // The call is asynchronous, so this method returns before any response arrives.
        HttpClient.getService(ApiService.class).feedOnce(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                LogUtils.error("一键喂食结果" + response.message());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("一键喂食失败" + t.fillInStackTrace());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An OkHttp response body can be read only once, so the text is kept in str
                    // for both the log and the parse.
                    String str = response.body().string();
                    LogUtils.error("一键喂食结果json--" + str);
                    BaseBean dto = JsonUtils.parseJson(str, BaseBean.class);
                    if (dto != null) {
                        // Only a "200" code reloads the devices so the plans reflect the feed; the
                        // server message is shown either way.
                        if (dto.getCode().equals("200")) {
                            PetTypesBean bean = new PetTypesBean();
                            bean.setUserId(loginBean.getData().getIdentifier());
                            presenter.requestUserDevices(bean);
                        }
                        ToastUtils.showShort(dto.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // The two-second timer starts when the request is sent and does not wait for its result.
        DelayUtils.delay(2000, new DelayUtils.Callback() {
            @Override
            public void onFinish(long milliseconds) {
                // The views may already be unbound when the delay ends.
                if (rotateImg != null) {
                    rotateImg.stopRotate(false);
                }
            }
        });
    }

    @Override
    public void showUserDevices(DevicesBean bean) {
        // A null reply leaves all state as it was.
        if (bean != null) {
            if (bean.getCode() == 200) {
                // A 200 reply with null or empty data clears the plan list. feederMac, proofId and
                // devices keep their earlier values, but with hasDevice false the buttons do not
                // use them.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    hasDevice = false;
                    planAdapter.setNewData(new ArrayList<>());
                    ToastUtils.showShort(bean.getMessage());
                } else {
                    hasDevice = true;
                    // devices keeps the full list, while plans, feederMac and proofId below come
                    // from the first entry only.
                    devices = bean.getData();
                    //执行列表更新操作
                    plans = bean.getData().get(0).getPlan();
                    feederMac = bean.getData().get(0).getFeederMac();
                    proofId = bean.getData().get(0).getProofId();
                    planAdapter.setNewData(plans);
                }
            } else {
                ToastUtils.showShort(bean.getMessage());
                hasDevice = false;
                planAdapter.setNewData(new ArrayList<>());
            }

        }
    }

    private void doNothing() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Completes the permission request made in initMultiStateView by opening the scanner.
        if (requestCode == 0x82 && waitingCameraPermission) {
            startActivityForResult(CaptureActivity.newIntent(getActivity()), REQUEST_CODE_SCAN);
        }
    }

    @Override
    protected int getTopPadding() {
        // From API 19 up the content is shifted down by the status bar height; older versions keep
        // the base class padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return StatusBarUtils.getStatusBarHeight(getActivity());
        } else {
            return super.getTopPadding();
        }
    }

}

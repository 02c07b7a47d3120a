package com.valnotix.pet;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.community.CommunityFragment;
import com.valnotix.pet.community.post.AddPostActivity;
import com.valnotix.pet.community.post.GoPostActivity;
import com.valnotix.pet.device.MutiDeviceFragment;
import com.valnotix.pet.devicemenu.DeviceListActivity;
import com.valnotix.pet.devicemenu.ElecBorderActivity;
import com.valnotix.pet.devicemenu.ElecCardActivity;
import com.valnotix.pet.devicemenu.ImeiAddActivity;
import com.valnotix.pet.devicemenu.OrderActivity;
import com.valnotix.pet.devicemenu.adapter.DeviceAdapter;
import com.valnotix.pet.devicemenu.bean.DeviceBean;
import com.valnotix.pet.devicemenu.guidemap.GuideActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.message.MessageFragment;
import com.valnotix.pet.message.bean.MsgStateBack;
import com.valnotix.pet.mine.MineFragment;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.select.SelectFragment;
import com.valnotix.pet.util.JZVideoPlayerCustomize;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.left_drawer)
    FrameLayout mLeftDrawer;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    @BindView(R.id.tl_2)
    CommonTabLayout mTl2;


    @BindView(R.id.img1)
    ImageView mImg1;
    @BindView(R.id.rl_tab1)
    AutoRelativeLayout mRlTab1;

    @BindView(R.id.v1)
    View mV1;

    @BindView(R.id.img2)
    ImageView mImg2;
    @BindView(R.id.rl_tab2)
    AutoRelativeLayout mRlTab2;

    @BindView(R.id.img3)
    ImageView mImg3;
    @BindView(R.id.rl_tab3)
    AutoRelativeLayout mRlTab3;

    @BindView(R.id.img4)
    ImageView mImg4;
    @BindView(R.id.rl_tab4)
    AutoRelativeLayout mRlTab4;
    @BindView(R.id.device_pic)
    CircleImageView mDevicePic;
    @BindView(R.id.txtDeviceId)
    TextView mTxtDeviceId;
    @BindView(R.id.txtDeviceName)
    TextView mTxtDeviceName;
    @BindView(R.id.txtDeviceState)
    TextView mTxtDeviceState;
    @BindView(R.id.imgNext)
    ImageView mImgNext;
    @BindView(R.id.layout_device)
    RelativeLayout mLayoutDevice;
    @BindView(R.id.layout_has_device)
    AutoRelativeLayout mLayoutHasDevice;
    @BindView(R.id.imgDeviceNext)
    ImageView mImgDeviceNext;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_add_device)
    AutoRelativeLayout mRlAddDevice;
    @BindView(R.id.img_nodevice)
    ImageView mImgNodevice;
    @BindView(R.id.txt_nodevice)
    TextView mTxtNodevice;
    @BindView(R.id.layout_no_device)
    AutoRelativeLayout mLayoutNoDevice;
    @BindView(R.id.draw_layout)
    AutoRelativeLayout mDrawLayout;

    private QMUITopBar topBar;

    private Intent addPostIntent;

    private TakePhoto takePhoto;
    /**
     * Holds a take-photo call waiting on a permission answer; set only by invoke.
     */
    InvokeParam pendingInvokeParam;

    private AudioManager audioManager;

    private NotificationManager notificationManager;
    /**
     * Taken from the stored login data and sent with every badge request.
     */
    private String identifier;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setPresenter(ActivityModule presenter) {

    }

    /**
     * The three arrays are parallel: index i in each belongs to the same tab. They must keep equal
     * length, because the loop in bindView indexes all three by tabTitles.length.
     */
    private String[] tabTitles = {"首页", "精选", "发布", "消息", "我的"};
    private int[] tabIconsUnselected = {R.drawable.tab_community_unselect, R.drawable.dv_gray, R.drawable.tab_publish, R.drawable.tab_msg_unselect, R.drawable.tab_mine_unselect};
    private int[] tabIconsSelected = {R.drawable.tab_community_select, R.drawable.dv_blue, R.drawable.tab_publish, R.drawable.tab_msg_select, R.drawable.tab_mine_select};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The saved tab index is read before super.onCreate. bindPresenter later hands
        // currentTabIndex to switchTab, so without a saved state the field keeps its default 0 and
        // the first tab opens.
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("currTabIndex");
        }

        super.onCreate(savedInstanceState);
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The key "currTabIndex" must match the one read in onCreate.
        if (mTl2 != null) {
            savedInstanceState.putInt("currTabIndex", currentTabIndex);
        }
        // takePhoto is created in bindView, so this relies on bindView having run before state is
        // saved.
        takePhoto.onSaveInstanceState(savedInstanceState);
    }

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        statusBarHelper.init();

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        addPostIntent = new Intent(this, AddPostActivity.class);

        takePhoto = createTakePhoto();
        takePhoto.onCreate(savedInstanceState);

        ViewGroup.LayoutParams layoutParams = mLeftDrawer.getLayoutParams();
        // The drawer takes 70% of the screen width, e.g. 1080 px becomes 756 px after the int
        // cast.
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7F);
        mLeftDrawer.setLayoutParams(layoutParams);

        // The list is cleared first so that binding again does not duplicate the tab entries.
        tabEntities.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new MainTabEntity(tabTitles[i], tabIconsSelected[i], tabIconsUnselected[i]));
        }

        bindPresenter();
    }

    private void bindPresenter() {

        mTl2.setTabData(tabEntities);

        // Index 2 is the publish entry. It never switches to a fragment; both tapping it and
        // selecting it start GoPostActivity for a result.
        mTl2.getTitleView(2).setVisibility(View.GONE);
        mTl2.removeView(mTl2.getTitleView(2));
        switchTab(currentTabIndex);

        mTl2.getIconView(2).setOnClickListener(view -> {
            Intent intent1 = new Intent(MainActivity.this, GoPostActivity.class);
            // Request code 119 is sent both as the "code" extra and as the request code, and
            // onActivityResult dispatches on 119, so all three must stay equal.
            intent1.putExtra("code", 119);
            startActivityForResult(intent1, 119);
            overridePendingTransition(R.anim.activity_open_up, 0);
        });


        mTl2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 2 never reaches switchTab, so currentTabIndex keeps the previous tab.
                // The "update_tab" event tells subscribers which tab is now shown.
                if (position != 2) {
                    switchTab(position);
                    PostInfo<Integer> postInfo = new PostInfo<>();
                    postInfo.setState("update_tab");
                    postInfo.setObj(position);
                    EventBus.getDefault().post(postInfo);
                    Jzvd.releaseAllVideos();

                } else {
                    Intent intent = new Intent(MainActivity.this, GoPostActivity.class);
                    intent.putExtra("code", 119);

                    startActivityForResult(intent, 119);
                    overridePendingTransition(R.anim.activity_open_up, 0);

                    Jzvd.releaseAllVideos();

                }

                // Any tab change also refreshes the message badge from the server.
                initMultiStateView();

            }

            @Override
            public void onTabReselect(int position) {
                // Unlike onTabSelect, reselecting posts "update_tab" even for position 2.
                if (position != 2) {
                    switchTab(position);
                }
                PostInfo<Integer> postInfo = new PostInfo<>();
                postInfo.setState("update_tab");
                postInfo.setObj(position);
                EventBus.getDefault().post(postInfo);
                initMultiStateView();
                Jzvd.releaseAllVideos();
            }
        });

        //获取identifier
        SpUtils spUtils = new SpUtils();
        // The login JSON is stored under "login". If no bean is parsed, identifier stays null.
        // Default Gson leaves null fields out, so the badge request then carries no identifier.
        LoginBackBean loginBackBean = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
        if (loginBackBean != null) {
            identifier = loginBackBean.getData().getIdentifier();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge is refreshed every time the activity returns to the foreground.
        initMultiStateView();

    }

    /**
     * Asks the server for unread counts for the current identifier and updates the message tab
     * (index 3) from the sum of five counters.
     */
    private void initMultiStateView() {
        PetTypesBean parent = new PetTypesBean();
        parent.setIdentifier(identifier);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(parent));
        HttpClient.getService(ApiService.class).checkNewMessage(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);

            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    MsgStateBack msgStateBackInfo = JsonUtils.parseJson(response.body().string(), MsgStateBack.class);
                    // Only the string code "200" is acted on. Any other code leaves the badge as
                    // it was.
                    if (msgStateBackInfo.getCode().equals("200")) {
                        //更改消息标签小角标
                        MsgStateBack.DataBean data = msgStateBackInfo.getData();
                        // A total of zero or less takes this branch. For example, 2 replies plus 3
                        // messages gives 5 and takes the other branch.
                        if (data.getAttentionCount() + data.getFavorCount() + data.getFollowCount() + data.getReplyCount() + data.getMessageCount() <= 0) {//消息数量为0，不显示

                            // The response arrives asynchronously, so the tab layout is checked
                            // for null before use.
                            if (mTl2 != null) {
                                mTl2.hideMsg(3);
                            }

                        } else {
                            if (mTl2 != null) {
                                if (data.getAttentionCount() + data.getFavorCount() + data.getFollowCount() + data.getReplyCount() + data.getMessageCount() > 0) {
                                    // The badge shows the total, e.g. 1 attention + 4 favors = 5.
                                    mTl2.showMsg(3, data.getAttentionCount() + data.getFavorCount() + data.getFollowCount() + data.getReplyCount() + data.getMessageCount());
                                    mTl2.setMsgMargin(3, -6.f, -2.f);
                                } else {
                                    mTl2.showMsg(3, data.getMessageCount());
                                    mTl2.setMsgMargin(3, -7.f, 0f);
                                }
                            }
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto gets every result before the null check. A camera capture that writes to an
        // output Uri often returns a null Intent, so moving this below the check would lose
        // capture results.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 119:

                // The "action" extra selects the post type: 0 text, 1 gallery, 2 camera. A missing
                // extra gives -1 and nothing happens.
                int state = data.getIntExtra("action", -1);
                switch (state) {
                    case 0:
                        AddPostActivity.start(MainActivity.this, "TEXT");
                        break;
                    case 1:
                        takePhoto.onPickFromGallery();

                        break;
                    case 2:
                        // The file name is the current time in milliseconds under /temp on
                        // external storage. The parent directory is created before the capture,
                        // since the picture is written there.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        Uri imageUri = Uri.fromFile(file);
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                }
                break;
        }

    }

    @Override
    public void initLazyView() {
        // INVISIBLE keeps each hidden layout's space, so the drawer does not reflow when switching
        // between the two layouts.
        if (devices != null && devices.size() != 0) {
            mLayoutNoDevice.setVisibility(View.INVISIBLE);
            mLayoutHasDevice.setVisibility(View.VISIBLE);

        } else {
            mLayoutNoDevice.setVisibility(View.VISIBLE);
            mLayoutHasDevice.setVisibility(View.INVISIBLE);
        }

        List<DeviceBean> beanList = new ArrayList<>();
        // Every call appends four entries named GT360S+770 to GT360S+773 to devices. Even indices
        // are online, and each IMEI is random in 0 to 9999.
        for (int i = 0; i < 4; i++) {
            DeviceBean deviceBean = new DeviceBean();
            deviceBean.setDeviceName("GT360S+77" + i);
            deviceBean.setDeviceId(i + "");
            deviceBean.setDevicePicUrl("");
            deviceBean.setImei(new Random().nextInt(10000) + "");
            deviceBean.setSim("KGYG" + i);
            deviceBean.setDeviceType("GT360S");
            deviceBean.setDeviceState(i % 2 == 0 ? "在线\t\twifi定位" : "离线");
            deviceBean.setBackPhone("13800000000");
            deviceBean.setGuardPhone1("1390000000");
            deviceBean.setGuardPhone2("12345678");
            deviceBean.setGuardPhone3("1390000000");
            deviceBean.setCardAddress("示例路1号");
            deviceBean.setCardPicUrl("");

            deviceBean.setPhone("13800000000");
            deviceBean.setWeixin("demo_wx");
            deviceBean.setQq("100000000");

            deviceBean.setId(i + "");
            deviceBean.setNickName("示例昵称");
            deviceBean.setUserName("示例用户");

            deviceBean.setNote("发发发结果看风景");
            deviceBean.setFrequency("每10秒钟");
            deviceBean.setPowerAlarm("当电量低于10%时");
            deviceBean.setNoticeType("仅平台通知");
            devices.add(deviceBean);

        }

        setupDeviceList();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void popTopFragment() {
        // A back press first goes to a playing video. Otherwise two presses within 2000 ms exit
        // the app.
        if (JZVideoPlayerCustomize.handleBackPress()) {
            Jzvd.releaseAllVideos();

        } else {
            // Before leaving, the ringer is put back to normal with vibration on for both ringer
            // and notifications.
            if (exitPending) {
                if (audioManager != null) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
                }
                ActivityUtils.finishAllActivities();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_HOME);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    System.exit(0);
                } else {// android2.1
                    ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                    am.restartPackage(getPackageName());
                }
            } else {

                ToastUtils.showShort(R.string.double_finish);
                // A background thread clears exitPending after 2000 ms, which closes the window
                // for the second press.
                exitPending = true;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        exitPending = false;
                    }
                }.start();
            }
        }

    }

    /**
     * True for about two seconds after the first back press.
     */
    private boolean exitPending = false;
    private List<DeviceBean> devices = new ArrayList<>();

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTl2 != null) {
            mTl2.removeAllViews();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Jzvd.releaseAllVideos();

    }

    @OnClick({2131821868, R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab1:
                // selectedDevice starts as a non-null empty bean, so the deviceId test is what
                // rejects the case where no device has been chosen. Only the card and border
                // screens receive the device as "data".
                if (selectedDevice != null && selectedDevice.getDeviceId() != null && !selectedDevice.getDeviceId().equals("")) {
                    Intent cardIntent = new Intent(this, ElecCardActivity.class);
                    cardIntent.putExtra("data", selectedDevice);
                    ActivityUtils.startActivity(cardIntent);
                } else ToastUtils.showShort(R.string.select_device);
                break;
            case R.id.rl_tab2:
                if (selectedDevice != null && selectedDevice.getDeviceId() != null && !selectedDevice.getDeviceId().equals("")) {
                    Intent borderIntent = new Intent(MainActivity.this, ElecBorderActivity.class);
                    borderIntent.putExtra("data", selectedDevice);
                    ActivityUtils.startActivity(borderIntent);
                } else {
                    ToastUtils.showShort(R.string.select_device);
                }
                break;
            case R.id.rl_tab3:
                if (selectedDevice != null && selectedDevice.getDeviceId() != null && !selectedDevice.getDeviceId().equals("")) {
                    ActivityUtils.startActivity(new Intent(MainActivity.this, GuideActivity.class));
                } else {
                    ToastUtils.showShort(R.string.select_device);
                }
                break;
            case R.id.rl_tab4:
                if (selectedDevice != null && selectedDevice.getDeviceId() != null && !selectedDevice.getDeviceId().equals("")) {
                    ActivityUtils.startActivity(new Intent(MainActivity.this, OrderActivity.class));
                } else {
                    ToastUtils.showShort(R.string.select_device);
                }
                break;
        }
    }

    /**
     * getSlideState and receiveNewMessage both subscribe to PostInfo, so every PostInfo reaches
     * both. Each one filters by state, and a null state is ignored by both.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getSlideState(PostInfo postInfo) {
        if (postInfo.getState() == null) {
            return;
        }
        if (postInfo.getState().equals("open_or_close")) {
            // "open_or_close" is consumed here without effect.
            return;
        }
        if (postInfo.getState().equals("update_device")) {
            selectedDevice = (DeviceBean) postInfo.getObj();
            showDevice(selectedDevice);

        } else if (postInfo.getState().equals("add_device")) {
            selectedDevice = (DeviceBean) postInfo.getObj();
            // Duplicates are detected through DeviceBean.equals. An equal device is not added
            // twice, but it still becomes the selected and displayed one.
            if (!devices.contains(selectedDevice)) {
                devices.add(selectedDevice);

            }
            showDevice(selectedDevice);

        } else if (postInfo.getState().equals("add_card")) {
            selectedDevice = (DeviceBean) postInfo.getObj();
            showDevice(selectedDevice);

        } else if (postInfo.getState().equals("update_post")) {
            // "update_post" returns to tab 0 and rebroadcasts "update_tab" with 0, the same event
            // a manual selection of tab 0 sends.
            mTl2.setCurrentTab(0);
            switchTab(0);

            PostInfo<Integer> postInfo1 = new PostInfo<>();
            postInfo1.setState("update_tab");
            postInfo1.setObj(0);
            EventBus.getDefault().post(postInfo1);

        }

    }

    /**
     * Set by list clicks, by setupDeviceList (first device) and by device events.
     */
    DeviceBean selectedDevice = new DeviceBean();

    private void setupDeviceList() {
        if (devices != null && devices.size() != 0) {
            mLayoutNoDevice.setVisibility(View.INVISIBLE);
            mLayoutHasDevice.setVisibility(View.VISIBLE);

        } else {
            mLayoutNoDevice.setVisibility(View.VISIBLE);
            mLayoutHasDevice.setVisibility(View.INVISIBLE);
        }

        // Show at most the first two devices
        List<DeviceBean> beanList = new ArrayList<>();
        // At most two devices reach the adapter. With two or fewer, beanList is the same list
        // object as devices, so later additions to devices also appear in the adapter's data. With
        // four devices, beanList is a separate list holding only indices 0 and 1.
        if (devices.size() <= 2) {
            beanList = devices;
        } else {
            for (int i = 0; i < devices.size(); i++) {
                if (i == 0) {
                    beanList.add(devices.get(i));
                } else if (i == 1) {
                    beanList.add(devices.get(i));
                }
            }

        }

        deviceAdapter = new DeviceAdapter(beanList);
        // A tapped item fills the header fields and becomes the selected device.
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<DeviceBean> data = adapter.getData();
            mTxtDeviceId.setText(data.get(position).getDeviceId());
            mTxtDeviceName.setText(data.get(position).getDeviceName());
            mTxtDeviceState.setText(data.get(position).getDeviceState());
            selectedDevice = data.get(position);

        });

        // Three columns, with the add-device footer placed in the flow after the items.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        deviceAdapter.removeAllFooterView();
        deviceAdapter.addFooterView(createFooterView(v -> {
            ActivityUtils.startActivity(new Intent(MainActivity.this, ImeiAddActivity.class));

        }), -1, LinearLayout.HORIZONTAL);
        deviceAdapter.setFooterViewAsFlow(true);
        mRecyclerView.setAdapter(deviceAdapter);

        // The first device is selected by default whenever the list is rebuilt.
        if (devices.size() > 0) {
            selectedDevice = devices.get(0);

            mTxtDeviceId.setText(devices.get(0).getDeviceId());
            mTxtDeviceName.setText(devices.get(0).getDeviceName());
            mTxtDeviceState.setText(devices.get(0).getDeviceState());


            mLayoutHasDevice.setOnClickListener(v -> {
                Intent intent = new Intent(MainActivity.this, DeviceListActivity.class);
                // devices is only ever the ArrayList from its initialiser, which is Serializable,
                // so this cast holds.
                intent.putExtra("data", (Serializable) devices);
                intent.putExtra("deviceId", mTxtDeviceId.getText().toString());
                ActivityUtils.startActivity(intent);

            });
        }


    }

    private View createFooterView(View.OnClickListener listener) {
        // The view is inflated against the recycler's parent without attaching, so it gets layout
        // params from that parent while the adapter owns where it is placed.
        View inflate = getLayoutInflater().inflate(R.layout.footer_deviceadd_layout, (ViewGroup) mRecyclerView.getParent(), false);
        ImageView imageView = inflate.findViewById(R.id.iv_add);
        imageView.setOnClickListener(listener);
        return inflate;
    }

    private DeviceAdapter deviceAdapter;

    /**
     * Only the header and the layout visibility change here; the recycler contents are left as
     * they are.
     */
    private void showDevice(DeviceBean showDevice) {
        if (devices != null && devices.size() != 0) {
            mLayoutNoDevice.setVisibility(View.INVISIBLE);
            mLayoutHasDevice.setVisibility(View.VISIBLE);

        } else {
            mLayoutNoDevice.setVisibility(View.VISIBLE);
            mLayoutHasDevice.setVisibility(View.INVISIBLE);
        }

        mTxtDeviceId.setText(showDevice.getDeviceId());
        mTxtDeviceName.setText(showDevice.getDeviceName());
        mTxtDeviceState.setText(showDevice.getDeviceState());

    }

    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        /**通过TakePhoto对象来处理权限回调**/
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // pendingInvokeParam was stored by invoke when the check returned WAIT, so the pending
        // take-photo call can continue once the permission answer arrives.
        PermissionManager.handlePermissionsResult(MainActivity.this, type, pendingInvokeParam, this);
    }

    /**
     * Checks the permission needed by the TakePhoto method being called. On WAIT the call is kept
     * for onRequestPermissionsResult.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {

        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingInvokeParam = invokeParam;
        }
        return type;
    }

    /**
     * TakePhoto is created once and bound through TakePhotoInvocationHandler with this activity,
     * so its calls pass through invoke for permission checks.
     */
    private TakePhoto createTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Applies the stored "voice" setting. Before bindView has set audioManager, nothing happens.
     */
    private void applyVoiceMode() {
        int voiceMode = new SpUtils().getInt2("voice");
        if (audioManager == null) {
            return;
        }
        try {
            applyRingerMode(voiceMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // mode is the stored voice setting: 0 sound only, 1 sound and vibrate, 2 vibrate only, 3 silent
    private void applyRingerMode(int mode) {
        // From Android N on, changing the ringer mode needs notification policy access. Without it
        // the user is sent to the settings screen, no mode is applied on this call, and the method
        // has to run again after access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            startActivity(intent);
        } else {
            // Values outside 0 to 3 change nothing.
            switch (mode) {
                case 0:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
                    break;
                case 1:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
                    break;
                case 2:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
                    break;
                case 3:
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
                    audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
                    break;
            }
        }
    }

    private CommunityFragment communityFragment = null;
    private SelectFragment selectFragment = null;
    private MutiDeviceFragment mutiDeviceFragment = null;
    private MessageFragment messageFragment = null;
    private MineFragment mineFragment = null;
    private int currentTabIndex;

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void receiveNewMessage(PostInfo postInfo) {
        if (postInfo.getState() == null) {
            return;
        }
        // "new_noi" and "new_message" both trigger a badge refresh.
        if (postInfo.getState().equals("new_noi") || postInfo.getState().equals("new_message")) {
            initMultiStateView();

        }
    }

    /**
     * Each tab's fragment is created at most once and kept in its field; later switches reuse it.
     * All existing fragments are handled first, then only the one for index. The tags "com",
     * "dev", "blank", "mes" and "mine" are fixed per tab.
     */
    private void switchTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragments(ft);

        switch (index) {
            case 0:
                if (communityFragment == null) {
                    communityFragment = CommunityFragment.newInstance();
                    ft.add(R.id.fl_container, communityFragment, "com");
                } else {
                    ft.show(communityFragment);
                }
                break;
            case 1:
                if (selectFragment == null) {
                    selectFragment = SelectFragment.newInstance();
                    ft.add(R.id.fl_container, selectFragment, "dev");
                } else {
                    ft.show(selectFragment);
                }
                break;
            case 2:
                if (mutiDeviceFragment == null) {
                    mutiDeviceFragment = MutiDeviceFragment.newInstance();
                    ft.add(R.id.fl_container, mutiDeviceFragment, "blank");
                } else {
                    ft.show(mutiDeviceFragment);
                }
                break;
            case 3:
                if (messageFragment == null) {
                    messageFragment = MessageFragment.newInstance();
                    ft.add(R.id.fl_container, messageFragment, "mes");
                } else {
                    ft.show(messageFragment);
                }
                break;
            case 4:
                if (mineFragment == null) {
                    mineFragment = MineFragment.bindPresenter();
                    ft.add(R.id.fl_container, mineFragment, "mine");
                } else {
                    ft.show(mineFragment);
                }
                break;
        }
        // Recorded even for an index outside 0 to 4, and later saved in onSaveInstanceState.
        currentTabIndex = index;
        ft.commit();
    }

    private void hideAllFragments(FragmentTransaction ft) {
        if (communityFragment != null) {
            ft.hide(communityFragment);
        }
        if (selectFragment != null) {
            ft.hide(selectFragment);
        }
        if (mutiDeviceFragment != null) {
            ft.hide(mutiDeviceFragment);
        }
        if (messageFragment != null) {
            ft.hide(messageFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
    }

    private void requestOrderDetail() {
        HealListParam cardListParam = new HealListParam();
        cardListParam.setUserId("241134070");
        cardListParam.setShopId("18");
        cardListParam.setOrderId("2019120313573796963");
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(cardListParam));
        HttpClient.getService(ApiService.class).getAppointmentDetail(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    LogUtils.error("json--" + response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Shows one feeder device's screen, with its feeding plans in a list and three actions for timer
 * plans, one-off feeding and settings. bindView reads the logged-in user from shared preferences
 * and the device passed in the intent. initLazyView then asks the injected presenter for fresh
 * device info, and showDeviceInfo replaces the cached devData, plans, feederMac and proofId with
 * the reply. Results from the timer and feeding screens come back through onActivityResult, which
 * either submits a feed request over Retrofit or reloads the device. An EventBus subscription
 * closes the screen when an unbind event arrives.
 */
package com.valnotix.pet.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import app.api.ApiService;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.pet.contract.DeviceInfoContract;
import app.presenter.DevicesInfoPresenter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.adapter.PlanAdapter;
import com.valnotix.pet.device.bean.DevData;
import com.valnotix.pet.device.bean.DevicePutInfo;
import com.valnotix.pet.device.bean.DevicesInfoBean;
import com.valnotix.pet.device.bean.Plan;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.util.DelayUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.RotateImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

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

public class FedDevActivity extends BaseActivity<DevicesInfoPresenter> implements DeviceInfoContract.Presenter{

    @BindView(R.id.rotate_img)
    RotateImageView rotateImg;
    @BindView(R.id.img_timer)
    ImageView imgTimer;
    @BindView(R.id.img_fedding)
    ImageView imgFedding;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.top_left_img)
    ImageView topLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView toolbarTxt;
    @BindView(R.id.plan_list)
    RecyclerView planList;
    @BindView(R.id.toolbar_txt_more)
    TextView toolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;

    /**
     * These request codes keep the onActivityResult branches apart: 8 for scanning, 16 for feeding
     * and 32 for timers.
     */
    public static final int REQUEST_SCAN = 0x08;
    public static final int REQUEST_FEED = 0x0010;
    public static final int REQUEST_TIMER = 0x0020;

    Unbinder unbinder7;
    private LoginBackBean loginInfo;
    private DevData devData;
    /**
     * Starts empty. bindView replaces it with the intent's plans, and each successful device reply
     * replaces it again; this list is what the timer screen receives.
     */
    private List<Plan> plans = new ArrayList<>();
    private String feederMac;
    private String proofId;
    private PlanAdapter planAdapter;
    private DevData latestDevData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fed_device;
    }
    @Override
    public void setPresenter(ActivityModule activityModule) {
        DaggerPetComponent.builder()
                .setComponent(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View view, Bundle bundle) {
        SpUtils spUtils = new SpUtils();
        // The login JSON stored under "login" supplies the user identifier sent with every request
        // and extra. loginInfo is used without a null check, so a stored login is a precondition.
        String loginStr = spUtils.getString2("login");
        loginInfo = JsonUtils.parseJson(loginStr, LoginBackBean.class);
        rotateImg.stopRotate(false);

        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbarBack.setVisibility(View.VISIBLE);
        topLeftImg.setImageResource(R.drawable.back_white);

        toolbarBack.setOnClickListener((viewTemp)->{
            finish();
        });

        toolbarTitle.setText(getString(R.string.int_fed_dev));

        // The caller must pass a DevData under "data". Its plans, MAC and proof id seed these
        // fields until the first server reply arrives.
        devData = (DevData) (getIntent().getSerializableExtra("data"));
        plans = devData.getPlan();
        feederMac = devData.getFeederMac();
        proofId = devData.getProofId();
        bindPresenter();
    }

    private void bindPresenter() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        planList.setLayoutManager(layoutManager1);
        planList.setHasFixedSize(true);//使RecyclerView保持固定的大小
        // The adapter starts empty; only showDeviceInfo pushes plans into it.
        planAdapter = new PlanAdapter(this);
        planList.setAdapter(planAdapter);
    }

    @Override
    public void initLazyView() {
        // Reloads the device by user id and feeder MAC. showDeviceInfo is the contract method that
        // takes the DevicesInfoBean reply, and the same request is sent after a timer result and
        // after a successful feed.
        PetTypesBean p = new PetTypesBean();
        p.setUserId(loginInfo.getData().getIdentifier());
        p.setFeederMac(devData.getFeederMac());
        //获取设备
        presenter.requestDeviceInfo(p);
    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.img_timer,R.id.img_fedding,R.id.img_set})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_timer:{
                // open new timer activity.
                Intent timerIntent = TimerFedActivity.newIntent(FedDevActivity.this);
                // The timer screen gets the current proofId, feederMac and plans, which come from
                // the latest device reply once one has arrived. The list is cast to Serializable
                // to fit the extra.
                timerIntent.putExtra("userId", loginInfo.getData().getIdentifier());
                timerIntent.putExtra("proofId", proofId);
                timerIntent.putExtra("feederMac", feederMac);
                timerIntent.putExtra("planList", (Serializable)plans);
                startActivityForResult(timerIntent, REQUEST_TIMER);
            }
                break;
            case R.id.img_fedding: {
                // No extras go to the feeding screen; onActivityResult reads the chosen amount
                // from RESULT_COUNT.
                Intent feedIntent = FedDirectActivity.newIntent(FedDevActivity.this);
                startActivityForResult(feedIntent, REQUEST_FEED);
            }
            break;
            case R.id.img_set: {
                // Settings opens without a result request, so returning from it does not reload
                // the device.
                Intent set = new Intent(this, FedSettingActivity.class);
                set.putExtra("userId",loginInfo.getData().getIdentifier());
                set.putExtra("deviceData",devData);
                set.putExtra("type",1);
                ActivityUtils.startActivity(set);
            }
            break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The scan and feed branches need a data intent, but the
        // timer branch only checks the request code, so a timer result with no extras still
        // triggers a reload.
        if(resultCode == RESULT_OK) {
            if (data != null && requestCode == REQUEST_SCAN) {
                String areaName = data.getStringExtra("RESULT_COD");

                ToastUtils.showShort(areaName);
                Intent intent = new Intent(FedDevActivity.this, BindDevActivity.class);
                intent.putExtra("code", areaName);
                intent.putExtra("userId", loginInfo.getData().getIdentifier());
                intent.putExtra("type", 1);
                intent.putExtra("state", 0);
                ActivityUtils.startActivity(intent);
            } else if (data != null && requestCode == REQUEST_FEED) {
                // A missing RESULT_COUNT becomes a weight of 0. submitFeed schedules
                // rotateImg.stopRotate(false) 2000 ms ahead, and stopRotate(true) on the next line
                // runs at once. The image's state is therefore true for about two seconds and then
                // false, whatever the server answers.
                int weightSum = data.getIntExtra("RESULT_COUNT", 0);
                submitFeed(weightSum);
                rotateImg.stopRotate(true);
            } else if (requestCode == REQUEST_TIMER) {
                PetTypesBean p = new PetTypesBean();
                p.setUserId(loginInfo.getData().getIdentifier());
                p.setFeederMac(devData.getFeederMac());
                //获取设备
                presenter.requestDeviceInfo(p);
            }
        }
    }

    /**
     * Sends a one-off feed of weightSum for this feeder and user as a JSON body. The response body
     * is read once as a string and parsed to BaseBean. Only the string code "200" triggers a
     * device reload, while any parsed reply shows its message in a toast. A null parse result
     * shows nothing, and an IOException while reading is only printed.
     */
    private void submitFeed(int weightSum) {
        DevicePutInfo t = new DevicePutInfo();
        t.setFeederMac(feederMac);
        t.setWeight(weightSum);
        t.setUserId(loginInfo.getData().getIdentifier());
        RequestBody jsonT = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(t));


        ApiService service = HttpClient.getService(ApiService.class);
        Call<ResponseBody> addPicUrlCall = service.feedOnce(jsonT);
        addPicUrlCall.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String once = response.body().string();
                    LogUtils.error("一键喂食结果json--" + once);
                    BaseBean baseBean = JsonUtils.parseJson(once, BaseBean.class);
                    if(baseBean != null){
                        if (baseBean.getCode().equals("200")) {
                            PetTypesBean p = new PetTypesBean();
                            p.setUserId(loginInfo.getData().getIdentifier());
                            p.setFeederMac(devData.getFeederMac());
                            //获取设备
                            presenter.requestDeviceInfo(p);
                        }
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                LogUtils.error("一键喂食结果"+ response.message());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("一键喂食失败" + t.fillInStackTrace());
            }

        });
        // This delay is not tied to the network call: the image reverts after 2000 ms even if the
        // request is still pending or has failed.
        DelayUtils.delay(2000L, (view1 -> {
            rotateImg.stopRotate(false);
        }));
    }

    @Override
    public void showDeviceInfo(DevicesInfoBean devicesInfoBean) {
        // A null bean is ignored and leaves the list unchanged. A code other than 200, or a 200
        // with no data, clears the list. A 200 with data replaces devData, plans, feederMac and
        // proofId, so later timer, settings and feed actions use the server's values.
        if (devicesInfoBean != null){
            if (devicesInfoBean.getCode() == 200) {
                if (devicesInfoBean.getData() == null){
                    List<Plan> temp = new ArrayList<>();
                    planAdapter.setNewData(temp);
                }else {
                    latestDevData = devicesInfoBean.getData();
                    devData = latestDevData;
                    plans = devicesInfoBean.getData().getPlan();
                    feederMac = devicesInfoBean.getData().getFeederMac();
                    proofId = devicesInfoBean.getData().getProofId();
                    planAdapter.setNewData(plans);
                }
            }else {
                List<Plan> temp = new ArrayList<>();
                planAdapter.setNewData(temp);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, and EventBus rejects
        // registering the same subscriber twice, so the check is needed. Unregistering waits for
        // onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)){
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
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Set when the first update_unbind event is handled. The event this method reposts comes back
     * here because the activity stays registered until onDestroy, and this flag stops it from
     * finishing and reposting again.
     */
    private boolean unbindHandled = false;
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updatePage(PostInfo postInfo){
        // Every PostInfo, whatever its state, releases all videos playing through Jzvd.
        Jzvd.releaseAllVideos();
        if(postInfo.getState() != null && !unbindHandled){
            if (postInfo.getState().equals("update_unbind")){
                unbindHandled = true;
                finish();
                PostInfo postInfo1 = new PostInfo();
                postInfo1.setState("update_unbind");
                EventBus.getDefault().post(postInfo1);
            }
        }
    }

}

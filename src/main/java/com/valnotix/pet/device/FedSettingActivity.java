/*
 * Settings screen for one device, whose type, owner id and DevData arrive in the launching intent.
 * bindView reads those extras, sets the title, and shows the food row for type 1 or the members
 * and share rows for type 2. Each row click forwards the user id, type, proof id or feeder MAC
 * from devData to another screen, and the food and bind rows also close this one. The Wi-Fi row
 * first asks the server whether the device is online, then opens the Wi-Fi password screen on code
 * "200" and the Wi-Fi guide otherwise.
 */
package com.valnotix.pet.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.bean.DevData;
import com.valnotix.pet.device.bean.DevicePutInfo;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import dialog.LoadingDialog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class FedSettingActivity extends BaseActivity {
    @BindView(R.id.layout_dev_members)
    AutoRelativeLayout mLayoutDevMembers;
    @BindView(R.id.tShare)
    TextView mTShare;
    @BindView(R.id.imgShare)
    ImageView mImgShare;
    @BindView(R.id.layout_share)
    AutoRelativeLayout mLayoutShare;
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
    @BindView(R.id.tWifi)
    TextView tWifi;
    @BindView(R.id.imgWifiset)
    ImageView imgWifiset;
    @BindView(R.id.layout_wifi)
    AutoRelativeLayout layoutWifi;
    @BindView(R.id.tFood)
    TextView tFood;
    @BindView(R.id.imgFood)
    ImageView imgFood;
    @BindView(R.id.layout_food)
    AutoRelativeLayout layoutFood;
    @BindView(R.id.tBind)
    TextView tBind;
    @BindView(R.id.imgBind)
    ImageView imgBind;
    @BindView(R.id.layout_bind)
    AutoRelativeLayout layoutBind;
    @BindView(R.id.layout)
    AutoLinearLayout layout;
    @BindView(R.id.tMembers)
    TextView mTMembers;
    @BindView(R.id.imgMembers)
    ImageView mImgMembers;

    private String userId;// 用户id
    private int type;// 设备类型
    /**
     * Wait dialog built in bindView and shown only while the online check in bindPresenter is in
     * flight.
     */
    private LoadingDialog loadingDialog3;
    /**
     * Device record from the "deviceData" extra. Every row click reads its feeder MAC, so it must
     * be present before any row is tapped.
     */
    private DevData devData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_fed_setting;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        // A missing type extra defaults to 0, which matches neither branch below. That leaves the
        // title unset and the rows' visibility as the layout defines it.
        type = getIntent().getIntExtra("type", 0);
        devData = (DevData) getIntent().getSerializableExtra("deviceData");
        statusBarHelper.init();
        setStatusBarColor2(R.color.white);
        topLeftImg.setImageResource(R.drawable.image_topbar_back);
        toolbarBack.setOnClickListener(view1 -> finish());
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        //设备为喂食器
        if (type == 1) {
            toolbarTitle.setText(getString(R.string.fed_set));
            layoutFood.setVisibility(View.VISIBLE);
            mLayoutDevMembers.setVisibility(View.GONE);
            mLayoutShare.setVisibility(View.GONE);
        } else if (type == 2) {
            toolbarTitle.setText(getString(R.string.ai_pet_room_set));
            layoutFood.setVisibility(View.GONE);
            mLayoutDevMembers.setVisibility(View.VISIBLE);
            mLayoutShare.setVisibility(View.VISIBLE);
        }
        toolbarTitle.setTextColor(Color.BLACK);
        // Created once here so the online-check callbacks can later dismiss this same instance.
        loadingDialog3 = new LoadingDialog(FedSettingActivity.this, getString(R.string.please_wait), R.mipmap.ic_dialog_loading, false);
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
        ButterKnife.bind(this);
    }


    @OnClick({R.id.layout_wifi, R.id.layout_food, R.id.layout_bind, R.id.layout_dev_members, R.id.layout_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_wifi:
                // ClickUtils.isFastDoubleClick guards the Wi-Fi, food and bind rows, so a quick
                // second tap does not start the check or open the screen twice. The members and
                // share rows have no such guard.
                if (!ClickUtils.isFastDoubleClick()) {
                    bindPresenter();
                }
                break;
            case R.id.layout_food:
                if (!ClickUtils.isFastDoubleClick()) {
                    // Opens Activity_feed_correct with the user id, the proof id and the feeder
                    // MAC under "code", then finishes this screen.
                    Intent intent = new Intent(FedSettingActivity.this, Activity_feed_correct.class);
                    intent.putExtra("userId",userId);
                    intent.putExtra("proofId",devData.getProofId());
                    intent.putExtra("code", devData.getFeederMac());
                    ActivityUtils.startActivity(intent);
                    finish();
                }
                break;
            case R.id.layout_bind:
                if (!ClickUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(FedSettingActivity.this, BindDevActivity.class);
                    // Passes state 1 and the device type, plus the same user id, proof id and MAC
                    // under "code" as the food row.
                    intent.putExtra("state", 1);
                    intent.putExtra("userId", userId);
                    intent.putExtra("type", type);
                    intent.putExtra("proofId", devData.getProofId());
                    intent.putExtra("code", devData.getFeederMac());
                    ActivityUtils.startActivity(intent);
                    finish();
                }
                break;
            case R.id.layout_dev_members:
                // The members and share screens get only the feeder MAC, under "mac", and this
                // screen stays open beneath them.
                Intent intent = new Intent(FedSettingActivity.this, DevMembersActivity.class);
                intent.putExtra("mac",devData.getFeederMac());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.layout_share:
                Intent intent1 = new Intent(FedSettingActivity.this, DevCodeActivity.class);
                intent1.putExtra("mac",devData.getFeederMac());
                ActivityUtils.startActivity(intent1);
                break;
        }
    }

    //查询设备是否在线
    private void bindPresenter() {

        //loading等待
        if (null != loadingDialog3) {
            loadingDialog3.show();
        }
        // The request body is the JSON of a DevicePutInfo carrying only the feeder MAC, sent with
        // an application/json content type.
        DevicePutInfo petInfo = new DevicePutInfo();
        petInfo.setFeederMac(devData.getFeederMac());
        Gson gson = new Gson();
        String json = gson.toJson(petInfo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        ApiService apiService = HttpClient.getService(ApiService.class);
        // The call runs asynchronously. The failure and error handlers dismiss the wait dialog
        // after logging, and the success handler dismisses it after parsing the body.
        apiService.checkOnline(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Keeps the base class's handling, then logs the response message and closes the
                // dialog. The user stays on this screen.
                super.handleFailure(call, response);
                LogUtils.error("查询设备是否在线结果" + response.message());
                if (null != loadingDialog3 && loadingDialog3.isShowing()) {
                    loadingDialog3.dismiss();
                }
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                // Keeps the base handling, logs the throwable and closes the dialog without
                // navigating anywhere.
                super.handleError(call, t);
                LogUtils.error("查询设备是否在线失败" + t.fillInStackTrace());
                if (null != loadingDialog3 && loadingDialog3.isShowing()) {
                    loadingDialog3.dismiss();
                }
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body can be read as a string only once, so the BaseBean is parsed from
                    // this single copy. A read failure here jumps straight to the catch.
                    String json = response.body().string();
                    LogUtils.error("设备是否在线结果json--" + json);
                    BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                    if (null != loadingDialog3 && loadingDialog3.isShowing()) {
                        loadingDialog3.dismiss();
                    }

                    // Only code "200" counts as online. Any other code, for example "500", sends
                    // the user to the Wi-Fi guide, and both branches pass the device type and
                    // finish this screen.
                    if (baseBean.getCode().equals("200")) {
                        //设备在线，跳转到填写wifi密码的页面
                        Intent intent = new Intent(FedSettingActivity.this, WifiPwdActivity.class);
                        intent.putExtra("type", type);
                        ActivityUtils.startActivity(intent);
                        finish();
                    } else {
                        //设备不在线，去设置页
                        Intent intent = new Intent(FedSettingActivity.this, WifiGuideActivity.class);
                        intent.putExtra("type", type);
                        ActivityUtils.startActivity(intent);
                        finish();
                    }
                } catch (IOException e) {
                    // A read failure is only printed, and no screen opens.
                    e.printStackTrace();
                }
            }
        });

    }
}

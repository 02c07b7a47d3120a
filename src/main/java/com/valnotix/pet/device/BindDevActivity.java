/*
 * Shows whether a device is bound and, on a tap, sends the matching bind or unbind request to the
 * server, choosing the endpoint from two intent extras. bindView reads the extras once into
 * fields. bindPresenter later branches on deviceType to bindFeeder for type 1 or
 * initMultiStateView for type 2, and each of those branches on bindState, where 0 means bind and
 * any other value means unbind. Each request shows loadingDialog2 first and its callbacks dismiss
 * it. A successful feeder bind chains into queryOnlineStatus, which either finishes or opens
 * WifiGuideActivity; the other successful requests post an update_unbind PostInfo on EventBus and
 * finish.
 */
package com.valnotix.pet.device;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.bean.DevicePutInfo;
import com.valnotix.pet.device.bean.PetRoomBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import dialog.LoadingDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BindDevActivity extends BaseActivity {


    /**
     * Bound by ButterKnife.bind in onCreate; back_img and img_bind also send their taps to
     * onClick.
     */
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.dev_state)
    TextView devState;
    @BindView(R.id.img_dev)
    ImageView imgDev;
    @BindView(R.id.img_bind)
    ImageView imgBind;


    /**
     * Read from the "code" extra and sent in every request body, including the online check.
     */
    private String feederMac;

    /**
     * From the "state" extra, default -1 when absent; only 0 selects the bind path, so a missing
     * extra leads to the unbind image and the unbind request.
     */
    private int bindState; //绑定状态

    private String userId;

    /**
     * Every use checks for null, and each dismissal also checks isShowing, so repeated dismissals
     * from several callbacks do nothing.
     */
    private LoadingDialog loadingDialog2;//加载

    private String proofId;//凭证id

    private String deviceName;//设备名称

    /**
     * From the "type" extra, default 0; only 1 and 2 match a case in bindView and bindPresenter,
     * so any other value changes no image and sends no request.
     */
    private int deviceType;//设备类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_dev;
    }

    @Override
    public void setPresenter(ActivityModule mActivityModule) {

    }

    /**
     * Reads all extras before setting images, because the image choice depends on both bindState
     * and deviceType; the bound views must already be set when this runs.
     */
    @Override
    public void bindView(View view, Bundle state) {

        feederMac = getIntent().getStringExtra("code");

        bindState = getIntent().getIntExtra("state", -1);

        userId = getIntent().getStringExtra("userId");

        proofId = getIntent().getStringExtra("proofId");

        deviceName = getIntent().getStringExtra("name");

        deviceType = getIntent().getIntExtra("type", 0);


        //设备未绑定
        if (bindState == 0) {
            //绑定按钮
            devState.setText(getString(R.string.no_dev));

            // Type 1 gets a different device image per state; type 2 shows the same image whether
            // bound or not, so for it only the text and the button image change.
            switch (deviceType) {
                case 1:
                    imgDev.setImageResource(R.drawable.no_dev);
                    break;
                case 2:
                    imgDev.setImageResource(R.drawable.bind_room);

                    break;
            }

            imgBind.setImageResource(R.drawable.bind_set);
        } else {
            //解绑
            devState.setText(getString(R.string.has_dev));
            switch (deviceType) {
                case 1:
                    imgDev.setImageResource(R.drawable.has_dev);
                    break;
                case 2:
                    imgDev.setImageResource(R.drawable.bind_room);
                    break;
            }
            imgBind.setImageResource(R.drawable.unbind_set);
        }

        // Built once here and reused for every request this screen sends.
        loadingDialog2 = new LoadingDialog(this, getString(R.string.please_wait), R.mipmap.ic_dialog_loading, false);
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
        // Binds the @BindView fields and the @OnClick handler through BindDevActivity_ViewBinding,
        // after the base onCreate has run.
        ButterKnife.bind(this);
        statusBarHelper.statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.back_img, R.id.img_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.img_bind:
                // A tap that ClickUtils reports as a fast double click sends nothing, so each
                // accepted tap sends at most one request.
                if (!ClickUtils.isFastDoubleClick()) {
                    bindPresenter();
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, then sends the request for the device type; the callbacks of the
     * chosen request are what dismiss it.
     */
    private void bindPresenter() {
        if (loadingDialog2 != null) {
            loadingDialog2.show();
        }
        switch (deviceType) {
            case 1:
                bindFeeder();
                break;
            case 2:
                initMultiStateView();
                break;
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void initMultiStateView() {
        PetRoomBean petRoomBean = new PetRoomBean();
        petRoomBean.setMac(feederMac);
        petRoomBean.setUserId(userId);
        petRoomBean.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        petRoomBean.setName(deviceName);
        if (bindState == 0) {
            //立即绑定
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(petRoomBean));
            HttpClient.getService(ApiService.class).bindPetRoom(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            LogUtils.error("绑定结果" + response.message());
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            LogUtils.error("绑定失败" + t.fillInStackTrace());
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                            try {
                                // A response body can be read only once, so the string is kept and
                                // used for both the log and the parse.
                                String json = response.body().string();
                                LogUtils.error("绑定结果json--" + json);
                                BaseBean bean = JsonUtils.parseJson(json, BaseBean.class);
                                // Compares the server's code field as the string "200", not the
                                // HTTP status; any other value keeps the screen open and shows the
                                // server's message.
                                if (bean.getCode().equals("200")) {
                                    ToastUtils.showShort(bean.getMessage());
                                    //成功刷新数据
                                    finish();
                                    PostInfo postInfo = new PostInfo();
                                    // The same "update_unbind" state is posted after both bind and
                                    // unbind, so subscribers refresh in either case.
                                    postInfo.setState("update_unbind");
                                    EventBus.getDefault().post(postInfo);
                                } else {
                                    ToastUtils.showShort(bean.getMessage());
                                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                        loadingDialog2.dismiss();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    });

        } else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(petRoomBean));


            HttpClient.getService(ApiService.class).deletePetRoom(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            LogUtils.error("解绑定结果" + response.message());
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            LogUtils.error("解绑定失败" + t.fillInStackTrace());
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String json = response.body().string();
                                LogUtils.error("解绑定结果json--" + json);
                                BaseBean bean = JsonUtils.parseJson(json, BaseBean.class);
                                // Unbind dismisses the dialog before checking the code, so it
                                // closes on both outcomes; the server message is shown afterwards
                                // either way.
                                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                    loadingDialog2.dismiss();
                                }
                                if (bean.getCode().equals("200")) {
                                    //成功刷新界面
                                    PostInfo postInfo = new PostInfo();
                                    postInfo.setState("update_unbind");
                                    EventBus.getDefault().post(postInfo);
                                    finish();
                                }
                                ToastUtils.showShort(bean.getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                    });
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void bindFeeder() {

        //投喂器绑定
        DevicePutInfo devicePutInfo = new DevicePutInfo();
        devicePutInfo.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        devicePutInfo.setFeederMac(feederMac);
        devicePutInfo.setUserId(userId);
        devicePutInfo.setProofId(proofId);
        devicePutInfo.setName(deviceName);
        if (bindState == 0) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(devicePutInfo));

            HttpClient.getService(ApiService.class).bindDevice(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            LogUtils.error("绑定结果" + response.message());
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            LogUtils.error("绑定失败" + t.fillInStackTrace());
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String json = response.body().string();
                                LogUtils.error("绑定结果json--" + json);
                                BaseBean bean = JsonUtils.parseJson(json, BaseBean.class);
                                if (bean.getCode().equals("200")) {
                                    ToastUtils.showShort(bean.getMessage());
                                    //成功刷新数据
                                    queryOnlineStatus();
                                } else {
                                    ToastUtils.showShort(bean.getMessage());
                                    if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                        loadingDialog2.dismiss();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(devicePutInfo));

            HttpClient.getService(ApiService.class).unbindFeeder(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {

                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            LogUtils.error("解绑定结果" + response.message());
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            LogUtils.error("解绑定失败" + t.fillInStackTrace());
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            try {
                                String json = response.body().string();
                                LogUtils.error("解绑定结果json--" + json);
                                BaseBean bean = JsonUtils.parseJson(json, BaseBean.class);
                                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                    loadingDialog2.dismiss();
                                }
                                // Only code "200" posts the refresh event and closes the screen;
                                // with any other code the message is shown and the user stays here
                                // and can tap again.
                                if (bean.getCode().equals("200")) {
                                    PostInfo postInfo = new PostInfo();
                                    postInfo.setState("update_unbind");
                                    EventBus.getDefault().post(postInfo);
                                    ToastUtils.showShort(bean.getMessage());
                                    finish();
                                } else {
                                    ToastUtils.showShort(bean.getMessage());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    });
        }
    }

    /**
     * 查询设备是否在线
     */
    private void queryOnlineStatus() {
        DevicePutInfo devicePutInfo = new DevicePutInfo();
        devicePutInfo.setFeederMac(feederMac);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(devicePutInfo));

        HttpClient.getService(ApiService.class).checkOnline(requestBody)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        LogUtils.error("查询设备是否在线结果" + response.message());
                        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                            loadingDialog2.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("查询设备是否在线失败" + t.fillInStackTrace());
                        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                            loadingDialog2.dismiss();
                        }
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtils.error("设备是否在线结果json--" + json);
                            BaseBean bean = JsonUtils.parseJson(json, BaseBean.class);
                            if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                                loadingDialog2.dismiss();
                            }
                            if (bean.getCode().equals("200")) {
                                //已经在线,绑定成功
                                finish();
                                PostInfo postInfo = new PostInfo();
                                postInfo.setState("update_unbind");
                                EventBus.getDefault().post(postInfo);
                            } else {
                                // The refresh event is posted here too, because the bind request
                                // already succeeded before this check.
                                PostInfo postInfo = new PostInfo();
                                postInfo.setState("update_unbind");
                                EventBus.getDefault().post(postInfo);
                                //设备不在线,未上网
                                Intent intent = new Intent(BindDevActivity.this, WifiGuideActivity.class);
                                // Passes deviceType on, so the guide screen gets the same type
                                // value this screen was opened with.
                                intent.putExtra("type", deviceType);
                                ActivityUtils.startActivity(intent);
                                finish();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                });

    }
}

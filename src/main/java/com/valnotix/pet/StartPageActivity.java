/*
 * Start screen that asks for location, storage and phone permissions, then posts device and
 * version details to the update-check API and either shows an update dialog or moves on to
 * SplashActivity after a short delay. Download progress and completion arrive as EventBus PostInfo
 * events, which drive a progress dialog created on the first progress event. The forceUpdate flag
 * from the server reply decides, on cancel or after an update, whether the page closes with a
 * toast or continues to SplashActivity. EventBus registration is tied to onStart and onDestroy.
 */
package com.valnotix.pet;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.update.AppInfoUtils;
import com.valnotix.pet.update.UpdateBean;
import com.valnotix.pet.update.UpdateChecker;
import com.valnotix.pet.update.VersionBackBean;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.DelayUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.permission.PermissionCallback;
import com.valnotix.pet.util.permission.PermissionCodes;
import com.valnotix.pet.util.permission.PermissionRequest;
import com.valnotix.pet.util.permission.PermissionResult;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.api.ApiService;
import app.di.ActivityModule;
import dialog.DownloadProgressDialog;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import widget.RationaleDialog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 启动页
 * 检查更新 动态权限
 */
public class StartPageActivity extends BaseActivity implements DownloadProgressDialog.OnOkAndCancelListener {
    //点击取消按钮是否停止下载
    private boolean downloadCancelled;
    /**
     * Created by bindPresenter on the first progress event and null until then; dismissed on
     * update_finish or cancel.
     */
    private DownloadProgressDialog progressDialog;
    /**
     * A value of 1 marks the update as forced; it is set from the server reply before the update
     * dialog opens and read by the cancel and event paths, which then close the page instead of
     * continuing.
     */
    private int forceUpdate=0;
    //权限通过数量
    private int grantCount=0;
    /**
     * Counts every permission answer, granted or denied, so the last answer can start the update
     * check when nothing was granted.
     */
    private int count=0;
    /**
     * True when the next progress event should create and show a new dialog; cleared once the
     * dialog is made and set again after update_finish dismisses it.
     */
    private boolean showProgressNext=true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_start_page;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard keeps a repeated onStart, such as a return from the background, from
        // registering this page a second time.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the page is stopped, so download
        // progress still reaches the dialog.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initLazyView() {
        // requestEach emits one result per permission, five here. The counter makes only the
        // first grant start the update check. If every permission is denied, the fifth answer
        // starts it, so the page still moves on.
        grantCount=0;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)
                .subscribe(permission -> {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            if (grantCount==0){
                                //获取权限后逻辑
                                initMultiStateView();

                            }
                            grantCount++;

                        } else if (permission.shouldShowRequestPermissionRationale) {
                        }
                        // The prefix ++count runs for every answer; with all five denied, count
                        // reaches 5 while grantCount is still 0, so the check starts exactly once.
                        if (++count==5 && grantCount==0){
                            initMultiStateView();
                        }
                });
    }

    /**
     * Builds an UpdateBean from the device model, device id, installed version code and name, and
     * stored push token, sends it as JSON to checkAppUpdate, and routes the reply to the update
     * dialog or SplashActivity.
     */
    private void initMultiStateView() {
        // Starts as two null entries; if getDeviceInfo throws, these remain and the model sent
        // becomes "null null".
        String[] deviceInfo = new String[2];
        try {
            deviceInfo = ClickUtils.getDeviceInfo();
            // A null or too-short result is replaced with two empty strings so indexes 0 and 1
            // below stay in range; the model is then a single space.
            if (deviceInfo==null){
                deviceInfo=new String[2];
                deviceInfo[0]="";
                deviceInfo[1]="";
            }else if (deviceInfo.length<2){
                deviceInfo=new String[2];
                deviceInfo[0]="";
                deviceInfo[1]="";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        UpdateBean updateBean=new UpdateBean();
        updateBean.setDeviceModel(deviceInfo[0]+" "+deviceInfo[1]);
        updateBean.setDeviceId(AppInfoUtils.getDeviceId(this));
        // Index 1 of getVersionInfo is parsed as the installed version code; a non-numeric value
        // throws NumberFormatException here, before any request is sent.
        updateBean.setVersionCode(Integer.parseInt(AppInfoUtils.getVersionInfo(this)[1].toString()));
        SpUtils spUtils=new SpUtils();
        // Reads the push token saved under the key push_token and sends it unchanged.
        updateBean.setDeviceToken(spUtils.getString2("push_token"));
        updateBean.setType("2");
        updateBean.setIdentifier("");
        updateBean.setVersion(AppInfoUtils.getVersionInfo(this)[0].toString());
        RequestBody request = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(updateBean));
        // enqueue runs the call asynchronously; the page stays on its layout until one of the
        // three handlers below moves it on.
        HttpClient.getService(ApiService.class).checkAppUpdate(request).enqueue(new BaseRetrofitCallback<ResponseBody>() {

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An OkHttp body can be read only once, so it is read into this string,
                    // logged, and parsed from the string.
                    String string = response.body().string();
                    LogUtils.error("app更新结果"+string);
                    VersionBackBean versionBackBean = JsonUtils.parseJson(string, VersionBackBean.class);
                    if (versionBackBean!=null){
                        if (versionBackBean.getData()!=null){
                            // An update is offered only when the server version code is greater
                            // than the installed one and the reply code is "200"; e.g. server 14
                            // against installed 13 with code 200 shows the dialog, while 13
                            // against 13 goes on to SplashActivity.
                            if (versionBackBean.getData().getVersionCode()>Integer.parseInt(AppInfoUtils.getVersionInfo(StartPageActivity.this)[1].toString())){
                                if (versionBackBean.getCode().equals("200")){
                                    VersionBackBean.UpdateData data = versionBackBean.getData();
                                    // Stored before the dialog opens so later cancel and
                                    // update-apk events know whether to close the page instead of
                                    // continuing.
                                    forceUpdate=data.getForce();
                                    UpdateChecker.showUpdateDialog(StartPageActivity.this,data.getRemark(),data.getUrl());
                                }else {
                                    //跳转主页面

                                    DelayUtils.delay(1000, time -> {
                                        // Every reply without an offered update waits one second,
                                        // then opens SplashActivity and finishes this page.
                                        ActivityUtils.startActivity(new Intent(StartPageActivity.this,SplashActivity.class));
                                        finish();
                                    });
                                }
                            }else {
                                //跳转主页面

                                DelayUtils.delay(1000, time -> {
                                    ActivityUtils.startActivity(new Intent(StartPageActivity.this,SplashActivity.class));
                                    finish();
                                });
                            }
                        }else {
                            //跳转主页面

                            DelayUtils.delay(1000, time -> {
                                ActivityUtils.startActivity(new Intent(StartPageActivity.this,SplashActivity.class));
                                finish();
                            });
                        }
                    }else {
                        //跳转主页面

                        DelayUtils.delay(1000, time -> {
                            // Reached when parseJson returns null for the body.
                            ActivityUtils.startActivity(new Intent(StartPageActivity.this,SplashActivity.class));
                            finish();
                        });
                    }
                } catch (IOException e) {
                    // An IOException while reading the body is only printed; none of the
                    // navigation branches run in that case.
                    e.printStackTrace();
                }
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.handleFailure(call, response);
                //跳转主页面

                DelayUtils.delay(2000, time -> {
                    // HTTP failures here and transport errors below wait two seconds, longer than
                    // the one-second reply paths, before opening SplashActivity.
                    ActivityUtils.startActivity(new Intent(StartPageActivity.this,SplashActivity.class));
                    finish();
                });
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                //跳转主页面

                DelayUtils.delay(2000, time -> {
                    ActivityUtils.startActivity(new Intent(StartPageActivity.this,SplashActivity.class));
                    finish();
                });
            }
        });
    }

    @Override
    public void showLoading() {

    }

    /**
     * Handles download events on the main thread by state: update-apk closes the page or opens
     * SplashActivity; progress shows or updates the dialog unless the user cancelled;
     * update_finish dismisses the dialog. Events with a null state are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void GetUpdateInfo(PostInfo postInfo){
        if (postInfo.getState()!=null){
            if (postInfo.getState().equals("update-apk")){
                //apk更新
                if (forceUpdate==1){
                    ToastUtils.showShort(R.string.update_apk_first);
                    finish();
                }else {
                    //跳转app主页面

                    ActivityUtils.startActivity(new Intent(this,SplashActivity.class));
                    finish();
                }
            }else if (postInfo.getState().equals("progress")){
                if (!downloadCancelled){
                    if (showProgressNext){
                        // Only the first progress event after start or after update_finish creates
                        // the dialog; later events just update it.
                        bindPresenter();
                        showProgressNext=false;
                    }
                    // getObj is unboxed as an Integer, so a progress event carrying any other type
                    // throws ClassCastException, and a null one throws NullPointerException.
                    updateProgress((int) postInfo.getObj());
                }else {
                    // Progress that still arrives after a cancel is handled like the cancel:
                    // forced updates close the page, optional ones go on to SplashActivity.
                    if (forceUpdate==1){
                        ToastUtils.showShort(R.string.update_apk_first);
                        finish();
                    }else {
                        //跳转app主页面

                        ActivityUtils.startActivity(new Intent(this,SplashActivity.class));
                        finish();
                    }
                }
            }else if (postInfo.getState().equals("update_finish")){
                // The null check covers update_finish arriving before any progress event;
                // showProgressNext is reset only when a dialog existed.
                if (progressDialog!=null){
                    progressDialog.dismiss();
                    showProgressNext=true;
                }

            }
        }
    }

    /**
     * Creates and shows the download dialog with a maximum of 100, not cancelable, and registers
     * this page as its cancel listener.
     */
    public void bindPresenter() {
        progressDialog = new DownloadProgressDialog(this);
        progressDialog.setMessage("正在下载");
        progressDialog.setProgressStyle(1);
        progressDialog.setMax(100);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setOnOkAndCancelListener(this);
        progressDialog.show();
    }
    /**
     * Must run after bindPresenter, since it uses progressDialog directly; the message shows the
     * formatted percentage.
     */
    private void updateProgress(int progress) {
        String text = getString(R.string.android_auto_update_download_progress, progress);
        progressDialog.setMessage(text);
        progressDialog.setProgress(progress);
    }
    @Override
    public void onCancel(View v) {
        // Stops the download before setting the flag, so any progress event still queued takes the
        // cancelled branch in GetUpdateInfo.
        UpdateChecker.stopDownload(this);
        progressDialog.dismiss();
        downloadCancelled=true;
        if (forceUpdate==1){
            ToastUtils.showShort(R.string.update_apk_first);
            finish();
        }else {
            //跳转app主页面

            ActivityUtils.startActivity(new Intent(this,SplashActivity.class));
            finish();
        }
    }

    private void requestPermissionsWithRationale() {
      final  int       requestCode = 300;
        PermissionRequest.with(this)
                .requestCode(requestCode)
                .permission(PermissionCodes.LOCATION, PermissionCodes.STORAGE,
                        PermissionCodes.PHONE)
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(int requestCode, PermissionResult result) {
                    }
                })
                .rationale(new RationaleDialog.Listener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).start();
    }


}

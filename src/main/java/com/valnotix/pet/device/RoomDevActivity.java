/*
 * Shows and controls one smart pet room device: it reads the device record from the launching
 * intent and the logged-in user from SpUtils, asks the presenter for room details at start and
 * again on a 20000 interval, and renders each reply through showPetRoomDetail, which derives the
 * shared mode field and redraws the status blocks. The toolbar and click handlers open record,
 * sleep, settings and timer screens, or bottom dialogs for the power switch, manual or automatic
 * temperature, and deodorizing. Each dialog's confirm sets targetTemp or clearMinutes and mode
 * first, then calls refreshModeViews and a Retrofit upload. The upload's reply stores durations
 * and schedules a one-shot DelayUtils timer that requests fresh details once the work should be
 * over. canOperate gates the controls on online status and switchOn, and an EventBus unbind event
 * closes the screen and re-posts itself once.
 */
package com.valnotix.pet.device;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.device.adapter.PlanAdapter;
import com.valnotix.pet.device.bean.DevData;
import com.valnotix.pet.device.bean.PetRoomBean;
import com.valnotix.pet.device.bean.Plan;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.util.ClickUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.DelayUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.widget.RotateImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.google.gson.Gson;
import com.timmy.tdialog.TDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.pet.contract.PetRoomDetailContract;
import app.presenter.PetRoomPresenter;
import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 智能猫屋
 */
public class RoomDevActivity extends BaseActivity<PetRoomPresenter> implements PetRoomDetailContract.Presenter {
    /**
     * The fields below are filled by ButterKnife.bind in onCreate, so every id must exist in the
     * layout returned by getLayoutId before any of them is touched.
     */
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.txt_record)
    TextView mTxtRecord;
    @BindView(R.id.txt_switch)
    TextView mTxtSwitch;
    @BindView(R.id.txtSurfaceTemp)
    TextView mTxtSurfaceTemp;
    @BindView(R.id.txtHum)
    TextView  mTxtHum;
    @BindView(R.id.view_circle)
    ImageView mViewCircle;
    @BindView(R.id.img_pet_state)
    ImageView mImgPetState;
    @BindView(R.id.txtInnerTemp)
    TextView mTxtInnerTemp;
    @BindView(R.id.txt_state)
    TextView mTxtState;
    @BindView(R.id.img1)
    ImageView mImg1;
    @BindView(R.id.img2)
    ImageView mImg2;
    @BindView(R.id.img3)
    ImageView mImg3;
    @BindView(R.id.txt_handle)
    TextView mTxtHandle;
    @BindView(R.id.txt_auto)
    TextView mTxtAuto;
    @BindView(R.id.txt_clear)
    TextView mTxtClear;

    /**
     * The temperature-only status block, made visible by refreshModeViews when mode is 0.
     */
    @BindView(R.id.v_tmp)
    View mVTmp;
    @BindView(R.id.layout_temp)
    AutoRelativeLayout mLayoutTemp;
    @BindView(R.id.txt_temp_time)
    TextView mTxtTempTime;
    @BindView(R.id.txt_temp)
    TextView mTxtTemp;
    @BindView(R.id.txt_current_temp_value)
    TextView mTxtCurrentTempValue;
    @BindView(R.id.txt_current_temp_state)
    TextView mTxtCurrentTempState;
    @BindView(R.id.img_rotate_temp)
    RotateImageView mImgRotateTemp;

    /**
     * The deodorize-only status block, made visible by refreshModeViews when mode is 1.
     */
    @BindView(R.id.v_clear)
    View mVClear;
    @BindView(R.id.layout_clear)
    AutoRelativeLayout mLayoutClear;
    @BindView(R.id.img_rotate_clear)
    RotateImageView mImgRotateClear;
    @BindView(R.id.txt_time_clear)
    TextView mTxtTimeClear;
    @BindView(R.id.txt_clear_temp)
    TextView mTxtClearTemp;
    @BindView(R.id.txt_current_clear_state)
    TextView mTxtCurrentClearState;

    /**
     * The combined status block for mode 2, whose texts carry both the heating and the cleaning
     * minutes.
     */
    @BindView(R.id.r_combine)
    AutoLinearLayout mRCombine;
    @BindView(R.id.layout_combine)
    AutoRelativeLayout mLayoutCombine;
    @BindView(R.id.img_rotate_combine)
    RotateImageView mImgRotateCombine;
    @BindView(R.id.txt_combine_time)
    TextView mTxtCombineTime;
    @BindView(R.id.txt_combine_temp)
    TextView mTxtCombineTemp;
    @BindView(R.id.txt_combine_temp_value)
    TextView mTxtCombineTempValue;
    @BindView(R.id.txt_combine_temp_state)
    TextView mTxtCombineTempState;
    @BindView(R.id.txt_combine_clear_time)
    TextView mTxtCombineClearTime;
    @BindView(R.id.txt_combine_clear_state)
    TextView mTxtCombineClearState;
    /**
     * The idle block, shown by refreshModeViews for mode -1 or any value other than 0, 1 or 2.
     */
    @BindView(R.id.layout_normal)
    AutoRelativeLayout mLayoutNormal;
    private int   autoMode  = 0; //0 没有选择，1 制冷模式  2 推荐值  3 制热模式
    /**
     * warmTemp, recommendTemp and coolTemp start at 30, 25 and 20, and fetchRecommendTemp replaces
     * them only when the server returns data, so a confirm made before that reply uses these
     * starting values.
     */
    private int   warmTemp  = 30; //制热温度
    private int   recommendTemp = 25; //推荐温度
    private int   coolTemp  = 20; //制冷温度
    /**
     * A value of 0 means "nothing picked" in the manual dialog, which turns it into 20 on confirm;
     * each detail reply overwrites it with the device's goal temperature.
     */
    private int   targetTemp  = 0; //目标温度
    /**
     * Set from the room's Htemperature in showPetRoomDetail, the same value shown as surface
     * temperature. Every raise-or-lower decision compares targetTemp against it.
     */
    private int   currentTemp = 0; //当前温度
    private int   heatMinutes = 0; //加热时间
    private int   cleanMinutes = 0; //除臭杀菌时间
    private boolean switchOn  = false; //开关是否开启

    private List<Plan> plans = new ArrayList<>();
    private DevData devData ;
    private String  feederMac,proofId;//设备mac，id
    /**
     * Only 1 counts as online; any other value makes canOperate block every control, the switch
     * included.
     */
    private int online;//猫屋是否在线
    private TDialog clearDialog, autoTempDialog, handleTempDialog,
                    tempResultDialog, handleTimeDialog, successDialog; //dialog 除臭，自动调节，手动调节，调节结果，除臭时间，调节成功
    private int clearMode = 0; // 1 立即除臭，2 定时除臭
    private TextView warmText,coolText,recommendText;
    private int mode = -1; // -1 正常状态 0 加热 1 除臭 2加热并除臭
    private LoginBackBean loginBack;
    /**
     * Minutes picked in the deodorize time dialog and sent by sendClearMinutes. The field is not
     * reset between openings, so an untouched bar resends the last pick, or 10 if none was ever
     * made.
     */
    private int clearMinutes = 0; //除臭时间
    private PlanAdapter planAdapter;
    /**
     * Set the first time an unbind event is handled, so the event this screen re-posts in
     * updatePage does not close and re-post again in an endless loop.
     */
    private boolean  unbindHandled = false;
    /**
     * clearTime and heatTime hold the minute counts returned by the last clean and temperature
     * uploads; in mode 2 the timeout uses the larger of heat and clean.
     */
    private int clearTime ;
    private int heatTime ;
    Unbinder unbinder8;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_device;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {
        // Dagger injection fills the presenter field that initLazyView, the polling lambda and the
        // timeouts use to request room details.
        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The stored login JSON under key "login" must parse, because
        // loginBack.getData().getIdentifier() is later called without null checks in every detail
        // request and in openFedSettings.
        SpUtils spUtils = new SpUtils();
        loginBack = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);

        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbarBack.setVisibility(View.VISIBLE);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarTxt.setVisibility(View.VISIBLE);
        mToolbarTxt .setText("");
        setDrawable2(mToolbarTxt, 2, R.drawable.set);
        // Tapping the toolbar text, which carries the settings icon, opens the device settings
        // screen.
        mToolbarTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFedSettings();
            }
        });
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(getString(R.string.int_room_dev));
        mToolbarTitle.setTextColor(getResources().getColor(R.color.text33));
        //获取设备信息，包括喂食计划等
        devData = (DevData) getIntent().getSerializableExtra("data");
        // The "data" extra is required: if it is missing, getPlan throws here, and every later
        // request also reads the MAC from devData.
        plans = devData.getPlan();
        feederMac = devData.getFeederMac();
        proofId = devData.getProofId();
        online = devData.getOnline();
    }
    private void openFedSettings(){
        // Type 2 tells FedSettingActivity the device is a pet room; the user id and the whole
        // device record go with it.
        Intent intent = new Intent(this,FedSettingActivity.class);
        intent.putExtra("type",2);//猫屋
        intent.putExtra("userId",loginBack.getData().getIdentifier());
        intent.putExtra("deviceData",devData);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    @Override
    public void initLazyView() {
        if(online==1){//猫屋在线
            setDrawable2(mTxtRecord, 2, R.drawable.record_online);
        }
        //获取猫屋信息
        PetRoomBean petRoomBean = new PetRoomBean();
        petRoomBean.setUserId(loginBack.getData().getIdentifier());
        petRoomBean.setMac(devData.getFeederMac());
        // The reply comes back through showPetRoomDetail, this class's contract callback, which
        // refreshes the readings and the mode layout.
        presenter.requestPetRoomDetail(petRoomBean);
        // Polls the same detail request repeatedly at 20000, in the same millisecond unit that
        // scheduleModeTimeout uses when it multiplies minutes by 60*1000. The lambda builds a
        // fresh PetRoomBean each time instead of reusing the first one.
        DelayUtils.interval(20000,aLong -> {
            // The null check keeps a tick from calling into an absent presenter.
            if(presenter!=null){
                //获取猫屋信息
                PetRoomBean petRoomBean1 = new PetRoomBean();
                petRoomBean1.setUserId(loginBack.getData().getIdentifier());
                petRoomBean1.setMac(devData.getFeederMac());
                presenter.requestPetRoomDetail(petRoomBean1);
            }
        });
    }


    @Override
    public void showLoading() {

    }
    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the isRegistered guard lets
        // onStart run again after a stop without failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Pending DelayUtils work is cancelled before super.onDestroy, because its callbacks touch
        // the presenter and views that are being torn down.
        DelayUtils.cancel();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus通信
     * 解绑时关闭页面并继续通知
     * @param info
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updatePage(PostInfo info){
        // Any posted PostInfo stops all Jzvd video playback before the state is examined.
        Jzvd.releaseAllVideos();
        if(info.getState()!=null){
            // Only the first "update_unbind" is acted on. The screen finishes and then posts a new
            // event of the same state so other open screens can close too; the unbindHandled flag
            // ignores that same event when it comes back here.
            if(!unbindHandled&&info.getState().equals("update_unbind")){
                unbindHandled = true;
                finish();
                PostInfo info1 = new PostInfo();
                info1.setState("update_unbind");
                EventBus.getDefault().post(info1);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.txt_record, R.id.txt_switch, R.id.img_pet_state,R.id.txt_handle, R.id.txt_auto, R.id.txt_clear})
    public void onViewClicked(View view) {
        // Every branch first checks ClickUtils.isFastClick, so a rapid second tap is dropped
        // rather than opening a screen or dialog twice.
        switch (view.getId()) {
            case R.id.txt_record:// 猫屋记录
                if(!ClickUtils.isFastClick()){
                    Intent intent = new Intent(this,WeightRecordActivity.class);
                    intent.putExtra("mac",feederMac);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                }

                break;
            case R.id.txt_switch:// 开关
                if(!ClickUtils.isFastClick()){
                    // Passing true makes canOperate check only the online state, so the switch can
                    // be turned on while it is off; a true result means the action is blocked.
                    if(canOperate(true)){//离线时不能操作开关
                        return;
                    }
                    // The flag is flipped before the outcome is known. Turning it on updates the
                    // icon and sends the request at once, while turning it off waits for the
                    // confirmation dialog.
                    switchOn = !switchOn;
                    if(!switchOn){//关闭开关
                        showSwitchOffDialog();
                    }else{
                        setDrawable2(mTxtSwitch, 2,  switchOn?R.drawable.switch_on: R.drawable.switch_off);
                        sendSwitchState(switchOn);
                    }
                }

                break;
            case R.id.img_pet_state:// 身体状态
                if(!ClickUtils.isFastClick()){
                    Intent intent = new Intent(this,SleepRecordActivity.class);
                    intent.putExtra("mac",feederMac);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                }
                break;
            case R.id.txt_handle:// 手动调节
                if(!ClickUtils.isFastClick()&&!canOperate(false)){
                    showHandleTempDialog();
                }

                break;
            case R.id.txt_auto: // 自动调节
                if(!ClickUtils.isFastClick()&&!canOperate(false)){
                    showAutoTempDialog();
                }

                break;
            case R.id.txt_clear: // 除臭杀菌
                if(!ClickUtils.isFastClick()&&!canOperate(false)){
                    showClearDialog();
                }

                break;

            default:
                break;
        }
    }
    private void showSwitchOffDialog(){
        // The negative button, labelled 确定, confirms the turn-off by sending the already-flipped
        // switchOn (false). The positive button, labelled 返回, backs out.
        AlertDialog alertDialog=new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示！")
                .setMessage("关闭开关，温度调节和杀菌除臭功能将不可使用")
                .setNegativeButton("确定", (dialog, which) -> {
                        sendSwitchState(switchOn);
                        setDrawable2(mTxtSwitch, 2,  switchOn?R.drawable.switch_on: R.drawable.switch_off);
                    }).setPositiveButton("返回", (dialog, which) -> {
                        // Backing out must restore switchOn to true, because the click handler
                        // already flipped it to false before showing this dialog.
                        switchOn = true;
                        setDrawable2(mTxtSwitch, 2,  switchOn?R.drawable.switch_on: R.drawable.switch_off);
                    }).create();
        alertDialog.show();
        // AlertDialog creates its buttons only when shown, so getButton is called after show();
        // before that it returns null.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(18);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(18);
        //使用反射修改dialog内容
        try {
            // Reads the dialog's private mAlert controller and its mMessageView through
            // reflection, so the message text can be black, 15 sp and centred, which the builder
            // does not expose.
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(alertDialog);
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");
            mMessage.setAccessible(true);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);
            mMessageView.setTextColor(Color.BLACK);
            mMessageView.setTextSize(15);
            mMessageView.setGravity(Gravity.CENTER);//居中
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

    }
    /**
     * 关闭，开启开关
     * @param isOn
     */
    private void sendSwitchState(boolean isOn){
        PetRoomBean bean = new PetRoomBean();
        // The server expects 1 for on and 0 for off.
        bean.setState(isOn?1:0);//0关闭 1开启
        bean.setMac(devData.getFeederMac());
        // The bean is serialized with Gson and sent as an application/json body, the same pattern
        // the temperature and clean uploads use.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean));
        HttpClient.getService(ApiService.class).setPetRoomState(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                            String  json = response.body().string();
                            LogUtils.error("宠物窝开关json--"+json);
                            BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                            // The server message is toasted whatever the code, so a failed switch
                            // still shows a reason while the icon keeps its new state.
                            ToastUtils.showShort(baseBean.getMessage());
                            // The code is compared as the string "200", and the null check comes
                            // first so a missing code does not throw.
                            if(baseBean.getCode()!=null&&baseBean.getCode().equals("200")){
                                // On success the screen refreshes by re-running initLazyView,
                                // which repeats its immediate detail request and also registers
                                // its interval again.
                                initLazyView();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private boolean canOperate(boolean switching){
        // Returns true when the action must be blocked and shows the reason as a toast. For
        // example, online 1, switchOn false and switching false gives the switch-off toast and
        // true; online 0 blocks with the offline toast whatever the other values are.
        boolean unable = false;
        //离线提示框
        if(online!=1){
            unable =true ;
            ToastUtils.showShort(getString(R.string.dev_offline));
        } else if(!switchOn&&!switching){
            unable =true ;
            ToastUtils.showShort(getString(R.string.switch_off));
        }
        return unable;
    }

    /**
     * 除臭杀菌
     */
    private void showClearDialog(){
       // Reset on each opening, so confirming without tapping either image shows the choose-mode
       // toast instead of reusing the previous choice.
       clearMode = 0;
        clearDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.clear_bacteria_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {

                })
                .setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) helper -> {
                    ImageView imgDirect = (ImageView) helper.getView(R.id.img_clear_direct);
                    ImageView imgTimer = (ImageView) helper.getView(R.id.img_clear_timer);
                    imgDirect.setOnClickListener(v->{
                        clearMode = 1;
                        // Both images are restyled on each tap, so only the picked option shows
                        // its selected background.
                        imgDirect.setBackgroundResource(clearMode==1?R.drawable.direct_clear_select:R.drawable.direct_clear_btn);
                        imgTimer.setBackgroundResource(clearMode==2?R.drawable.timer_clear_select:R.drawable.timer_clear_btn);
                    });
                    imgTimer.setOnClickListener(v-> {
                        clearMode = 2;
                        imgDirect.setBackgroundResource(clearMode==1?R.drawable.direct_clear_select:R.drawable.direct_clear_btn);
                        imgTimer.setBackgroundResource(clearMode==2?R.drawable.timer_clear_select:R.drawable.timer_clear_btn);
                    });
                    StateButton sure = (StateButton) helper.getView(R.id.btn_confirm);
                    sure.setOnClickListener(v-> {
                        if(clearMode==0){
                            ToastUtils.showShort(getString(R.string.chose_clear_mode));
                        }else {
                            if(clearMode == 1){//立即除臭
                                // An immediate clean while heating (mode 0 or 2) becomes the
                                // combined mode 2. From any other mode it becomes clean-only mode 1.
                                if(mode==0||mode==2){
                                    mode = 2;//加热并杀菌
                                }else{
                                    mode = 1;
                                }
                                // An immediate clean goes on to the minutes dialog, where the
                                // request is actually sent; mode is already set here so
                                // refreshModeViews there shows the right block.
                                showTimeDialog();
                            }else{
                                // A timed clean hands off to TimerCleanActivity with the MAC and
                                // leaves mode and the status blocks unchanged.
                                Intent intent = new Intent(this,TimerCleanActivity.class);
                                intent.putExtra("mac",devData.getFeederMac());
                                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                            }
                            // The chooser closes in both branches, but only after a mode is
                            // picked; the zero case above keeps it open.
                            clearDialog.dismiss();

                        }

                    });

                })
                .create();
        clearDialog.show();
    }
    /**
     * 自动温度调节
     */
    private void showAutoTempDialog(){
        // Reset so a previous pick never carries over into a new dialog.
        autoMode =0;
        autoTempDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.auto_temp_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {

                })
                .setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) helper -> {
                    ImageView imgCool  = (ImageView) helper.getView(R.id.img_cool);
                    ImageView imgRecommend = (ImageView) helper.getView(R.id.img_recommend);
                    ImageView imgWarm = (ImageView) helper.getView(R.id.img_warm);
                    // These text views are kept in fields so the asynchronous
                    // recommended-temperature reply can write the three values into the open
                    // dialog.
                    warmText = (TextView) helper.getView(R.id.txt_warm);
                    coolText = (TextView) helper.getView(R.id.txt_cool);
                    recommendText = (TextView) helper.getView(R.id.txt_recommend);
                    imgCool.setOnClickListener(v->{
                        autoMode = 1;
                        imgCool.setBackgroundResource(autoMode==1?R.drawable.cool_select:R.drawable.cool_btn);
                        imgRecommend.setBackgroundResource(autoMode==2?R.drawable.recommend_select:R.drawable.recommend_btn);
                        imgWarm.setBackgroundResource(autoMode==3?R.drawable.warm_select:R.drawable.warm_btn);
                    });
                    imgRecommend.setOnClickListener(v-> {
                        autoMode = 2;
                        imgCool.setBackgroundResource(autoMode==1?R.drawable.cool_select:R.drawable.cool_btn);
                        imgRecommend.setBackgroundResource(autoMode==2?R.drawable.recommend_select:R.drawable.recommend_btn);
                        imgWarm.setBackgroundResource(autoMode==3?R.drawable.warm_select:R.drawable.warm_btn);
                    });
                    imgWarm.setOnClickListener(v-> {
                        autoMode = 3;
                        imgCool.setBackgroundResource(autoMode==1?R.drawable.cool_select:R.drawable.cool_btn);
                        imgRecommend.setBackgroundResource(autoMode==2?R.drawable.recommend_select:R.drawable.recommend_btn);
                        imgWarm.setBackgroundResource(autoMode==3?R.drawable.warm_select:R.drawable.warm_btn);
                    });
                    StateButton sure = (StateButton) helper.getView(R.id.btn_confirm);
                    sure.setOnClickListener(v-> {
                        if(autoMode==0){
                            ToastUtils.showShort(getString(R.string.recommend_state));
                        }else {
                            autoTempDialog.dismiss();
                            // The picked option chooses targetTemp from the current cool,
                            // recommend or warm value. With currentTemp 22 and cool picked as 20,
                            // 20 is less than 22, so the lowering dialog (type 0) is shown.
                            if(autoMode==1){
                                targetTemp = coolTemp;
                            }else if(autoMode==2){
                                targetTemp = recommendTemp;
                            }else if(autoMode==3){
                                targetTemp = warmTemp;
                            }
                            // When the target equals the current reading, the dialog is already
                            // dismissed, but nothing is uploaded and mode stays as it was.
                            if(targetTemp==currentTemp){
                                ToastUtils.showShort(getString(R.string.err_temp));
                                return;
                            }else if(targetTemp>=currentTemp){//升温
                                showTempDialog(1);
                            }else{//降温
                                showTempDialog(0);
                            }
                            // A temperature change while cleaning (mode 1 or 2) becomes combined
                            // mode 2. Otherwise mode becomes 0, which covers both heating and cooling.
                            if(mode==1||mode==2){
                                mode = 2;//加热并杀菌
                            }else{
                                mode = 0;
                            }
                            // mode is updated before these two calls because refreshModeViews
                            // picks its block from mode, and uploadTargetTemp's reply reads mode
                            // to decide which time text and timeout to set.
                            refreshModeViews();
                            uploadTargetTemp();
                        }

                    });
                })
                .create();
        autoTempDialog.show();
        // The request starts after the dialog is shown; its reply updates the temperature fields
        // and, once the dialog views are bound, the three labels.
        fetchRecommendTemp();
    }
    /**
     * 获取推荐温度值
     */
    private void fetchRecommendTemp(){
        HttpClient.getService(ApiService.class).getTemperature()
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                            String  json = response.body().string();
                            LogUtils.error("推荐的温度温度调节json--"+json);
                            BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                            // Without data in the reply, the starting or earlier values for the
                            // three temperatures stay in effect.
                            if(baseBean.getData()!=null){
                                warmTemp = baseBean.getData().getWarmTempearture();
                                recommendTemp = baseBean.getData().getRecommendTempearture();
                                coolTemp = baseBean.getData().getColdTempearture();
                                // All three labels are assigned together in the dialog's bind
                                // step, so checking coolText alone stands for all of them.
                                if(coolText!=null){
                                    coolText.setText(coolTemp+" ℃");
                                    warmText.setText(warmTemp+" ℃");
                                    recommendText.setText(recommendTemp+" ℃");
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 手动温度调节
     */
    private void showHandleTempDialog(){
        // Starts at 0 so that a confirm without moving the bar can be told apart and given 20
        // below.
        targetTemp = 0;
        handleTempDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.handle_temp_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {

                })
                .setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) helper -> {
                    TextView txtTemp = (TextView) helper.getView(R.id.txt_temp);
                    // A reading of 0 or less is shown as 0℃.
                    txtTemp.setText((currentTemp<=0?0:currentTemp)+"℃");
                    SeekBar seekBar  = (SeekBar) helper.getView(R.id.seekbar);
                    // The bar's progress is the temperature minus 15. A reading of 28 starts the
                    // bar at 13, and any reading of 15 or less starts it at 0.
                    seekBar.setProgress(currentTemp-15>0?currentTemp-15:0);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Maps progress back to degrees, so progress 10 means a target of 25℃.
                            txtTemp.setText(progress+15+"℃");
                            targetTemp = progress+15;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {}

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {}
                    });
                    StateButton sure = (StateButton) helper.getView(R.id.btn_confirm);
                    sure.setOnClickListener(v-> {
                        // If the bar was never moved, the target becomes 20 even though the label
                        // shows the current reading; a current reading of 20 then hits the
                        // equal-temperature toast.
                        if(targetTemp==0){
                            targetTemp = 20;
                        }
                        if( targetTemp==currentTemp){
                            ToastUtils.showShort(getString(R.string.err_temp));
                            return;
                        }else{
                            handleTempDialog.dismiss();
                            // Equality was handled above, so here >= means strictly higher and
                            // shows the raising dialog.
                            if(targetTemp>=currentTemp){//升温
                                showTempDialog(1);
                            }else{//降温
                                showTempDialog(0);
                            }
                            if(mode==1||mode==2){
                                mode = 2;//加热并杀菌
                            }else{
                                mode = 0;
                            }
                            refreshModeViews();
                            uploadTargetTemp();
                        }
                    });
                })
                .create();
        handleTempDialog.show();
    }

    /**
     * 调节显示不同动态图
     */
    private void refreshModeViews(){
        // Exactly one of the four blocks is made visible for each mode, and the chosen block's
        // texts are filled from currentTemp, targetTemp, heatMinutes and cleanMinutes as they
        // stand at this moment.
        if(mode==0){//显示调节温度布局
            mLayoutNormal.setVisibility(View.GONE);
            mLayoutTemp.setVisibility(View.VISIBLE);
            mLayoutClear.setVisibility(View.GONE);
            mLayoutCombine.setVisibility(View.GONE);
            mImgRotateTemp.stopRotate(true);
            mTxtCurrentTempValue.setText(currentTemp+"℃");
            mTxtTempTime.setText(heatMinutes+"min");
            mTxtTemp.setText(targetTemp+"℃");
            // The arrow and label compare targetTemp with currentTemp; for example, target 25 and
            // current 22 show raising.
            if(targetTemp>=currentTemp){//升温
                mTxtCurrentTempState.setText("正在升温");
                setDrawable2(mTxtCurrentTempState, 2, R.drawable.raise);
            }else{
                mTxtCurrentTempState.setText("正在降温");
                setDrawable2(mTxtCurrentTempState, 2, R.drawable.reduce);
            }
        }else if(mode==1){
            mLayoutNormal.setVisibility(View.GONE);
            mLayoutTemp.setVisibility(View.GONE);
            mLayoutClear.setVisibility(View.VISIBLE);
            mLayoutCombine.setVisibility(View.GONE);
            mImgRotateClear.stopRotate(true);
            mTxtTimeClear.setText(cleanMinutes+"min");
            // The clean block reuses the surface-temperature text already on screen instead of
            // formatting currentTemp again.
            mTxtClearTemp.setText(mTxtSurfaceTemp.getText().toString());
        }else if(mode==2){//加热和除臭
            mLayoutNormal.setVisibility(View.GONE);
            mLayoutTemp.setVisibility(View.GONE);
            mLayoutClear.setVisibility(View.GONE);
            mLayoutCombine.setVisibility(View.VISIBLE);
            mImgRotateCombine.stopRotate(true);
            mTxtCombineTime.setText(heatMinutes+"min");
            mTxtCombineTemp.setText(targetTemp+"℃");
            mTxtCombineTempValue.setText(currentTemp+"℃");
            mTxtCombineClearTime.setText(cleanMinutes+"min");
            if(targetTemp>=currentTemp){//升温
                mTxtCombineTempState.setText("正在升温");
                setDrawable2(mTxtCombineTempState, 2, R.drawable.raise);
            }else{
                mTxtCombineTempState.setText("正在降温");
                setDrawable2(mTxtCombineTempState, 2, R.drawable.reduce);
            }
        }else{
            mLayoutNormal.setVisibility(View.VISIBLE);
            mLayoutTemp.setVisibility(View.GONE);
            mLayoutClear.setVisibility(View.GONE);
            mLayoutCombine.setVisibility(View.GONE);
        }
    }

    /**
     * 上传目标温度
     */
    private void uploadTargetTemp(){
        PetRoomBean bean = new PetRoomBean();
        bean.setMac(devData.getFeederMac());
        // Both the current reading and the target are sent, so the server receives where the
        // change starts and where it should end.
        bean.setPreTemperature(currentTemp);
        bean.setTemperature(targetTemp);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean));
        HttpClient.getService(ApiService.class).setTemperature(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                            String  json = response.body().string();
                            LogUtils.error("温度调节json--"+json);
                            BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                            if(baseBean.getData()!=null){
                                // The returned minutes become both heatTime and heatMinutes, so a
                                // later clean upload in mode 2 can compare against them.
                                heatTime = baseBean.getData().getTime();
                                heatMinutes = heatTime;
                                // In mode 1 or -1 the reply is only toasted and no timeout is
                                // scheduled.
                                if(mode==0){
                                    mTxtTempTime.setText(heatTime+"min");
                                    scheduleModeTimeout(heatTime);
                                }else if(mode==2){
                                    mTxtCombineTime.setText(heatTime+"min");
                                    mTxtCombineClearTime.setText(clearTime+"min");
                                    // In mode 2 the timeout waits for the longer job; heat 15 and
                                    // the last clean 10 give 15 minutes.
                                    scheduleModeTimeout(Math.max(heatTime,clearTime));
                                }
                            }
                            ToastUtils.showShort(baseBean.getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 设置定时器默认恢复原状态
     */
    private void scheduleModeTimeout(int time){
        // time is in minutes and is turned into milliseconds as time*60*1000, so 15 becomes
        // 900000. When the timer fires, the rotating image for the current mode changes state and
        // fresh details are requested, which recomputes mode from the device. A mode outside 0 to
        // 2 schedules nothing.
        if(mode==0){
            DelayUtils.timer(time*60*1000,aLong -> {
                if(mImgRotateTemp!=null){
                    mImgRotateTemp.stopRotate(false);
                }
                PetRoomBean petRoomBean = new PetRoomBean();
                petRoomBean.setUserId(loginBack.getData().getIdentifier());
                petRoomBean.setMac(devData.getFeederMac());
                presenter.requestPetRoomDetail(petRoomBean);
            });
        }else if(mode==1){
            DelayUtils.timer(time*60*1000,aLong -> {
                if(mImgRotateTemp!=null){
                    mImgRotateClear.stopRotate(false);
                }
                PetRoomBean petRoomBean = new PetRoomBean();
                petRoomBean.setUserId(loginBack.getData().getIdentifier());
                petRoomBean.setMac(devData.getFeederMac());
                presenter.requestPetRoomDetail(petRoomBean);
            });
        }else if(mode==2){
            DelayUtils.timer(time*60*1000,aLong -> {
                if(mImgRotateTemp!=null){
                    mImgRotateCombine.stopRotate(false);
                }
                PetRoomBean petRoomBean = new PetRoomBean();
                petRoomBean.setUserId(loginBack.getData().getIdentifier());
                petRoomBean.setMac(devData.getFeederMac());
                presenter.requestPetRoomDetail(petRoomBean);
            });
        }
    }

    /**
     * 提交后显示降温、升温或除臭提示
     */
    private void showTempDialog(int type){
        TDialog.Builder builder = new TDialog.Builder(getSupportFragmentManager());
        // Type 0 shows the lowering layout, 1 the raising layout, and any other value, as 2 from
        // the clean flow, shows the clean layout.
        if(type==0){
            builder.setLayoutRes(R.layout.reduice_temp_dialog);
        }else if(type==1){
            builder.setLayoutRes(R.layout.raise_temp_dialog);
        }else{
            builder.setLayoutRes(R.layout.clear_kill_dialog);
        }
        // The result dialog is centred at 70% of the screen width and 50% of its height, with the
        // background dimmed.
        tempResultDialog = builder.setScreenWidthAspect(this,0.7f)
                .setScreenHeightAspect(this, 0.5f)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setDimAmount(0.6f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {

                })
                .setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) helper -> {
                    TextView sure = (TextView) helper.getView(R.id.txt_know);
                    sure.setOnClickListener(v-> tempResultDialog.dismiss());
                })
                .create();
        tempResultDialog.show();
        // The dialog closes by itself after 6*1000, unless the user taps the know button first.
        DelayUtils.timer(6*1000,aLong -> {
            if(tempResultDialog!=null){
                tempResultDialog.dismiss();
            }
        });
    }

    /**
     * 调节成功提示
     */
    private void showSuccessDialog(int type){
        // Uses the same 70% width as the result dialog at 30% height; type 0 shows the lowering
        // success text, 1 the raising text, and any other value the clean text.
        TDialog.Builder builder = new TDialog.Builder(getSupportFragmentManager());
        builder.setLayoutRes(R.layout.room_success_dialog);
        successDialog = builder.setScreenWidthAspect(this,0.7f)
                .setScreenHeightAspect(this, 0.3f)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setDimAmount(0.6f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {

                })
                .setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) helper -> {
                    TextView txtState = (TextView) helper.getView(R.id.txt_state);
                    if(type==0){
                        txtState.setText(getString(R.string.success_reduice));
                    }else if(type==1){
                        txtState.setText(getString(R.string.success_raise));
                    }else {
                        txtState.setText(getString(R.string.success_kill));
                    }

                    TextView sure = (TextView) helper.getView(R.id.txt_know);
                    sure.setOnClickListener(v->successDialog.dismiss());
                })
                .create();
        successDialog.show();


    }

    @Override
    public void showPetRoomDetail(PetRoomBean petRoomBean) {
        // Readings and the switch icon are updated first, including the error toast for a non-200
        // code; mode is only recomputed when the reply has data.
        updateRoomState(petRoomBean);
        if(petRoomBean!=null&&petRoomBean.getData()!=null){
            currentTemp = petRoomBean.getData().getHtemperature();
            // heatMinutes and cleanMinutes come from the device here, so refreshModeViews shows
            // the device's remaining times, not the ones last sent.
            heatMinutes = petRoomBean.getData().getTime();
            cleanMinutes = petRoomBean.getData().getCleanTime();
            String cleaning =petRoomBean.getData().getCleaning();
            String  heating = petRoomBean.getData().getHeating();
            String cooling = petRoomBean.getData().getCooling();
            // Cleaning "1" together with heating or cooling "1" gives 2; heating or cooling "1"
            // with cleaning "0" gives 0; cleaning "1" alone gives 1; everything else gives -1. For
            // example, heating "1" with cleaning "1" is 2. These three strings are read without
            // null checks.
            if(cleaning.equals("1")&&(cooling.equals("1")||heating.equals("1"))){
                mode = 2;
            }
            else if((heating.equals("1")||cooling.equals("1"))&&cleaning.equals("0")){
                mode = 0;
            }
            else if(cleaning.equals("1")){
                mode = 1;
            }else{
                mode = -1;
            }
            // The device's goal temperature replaces any locally chosen target before the views
            // are redrawn.
            targetTemp = petRoomBean.getData().getTemperatureGoal();
            refreshModeViews();
        }
    }

    /**
     * 获取最新的猫屋信息，更新UI
     */
    private void updateRoomState(PetRoomBean petRoomBean){
        if(petRoomBean!=null) {
            // The code is compared as the string "200"; any other code only shows the server
            // message and leaves all views as they were.
            if (petRoomBean.getCode().equals("200")) {//获取数据成功
                PetRoomBean.PetRoomData data = petRoomBean.getData();
                if(data!=null){
                    // Only a workState of "1" changes anything here, by turning switchOn and its
                    // icon on; other values leave switchOn as it was.
                    if (data.getWorkState().equals("1")) {//猫屋开启
                        setDrawable2(mTxtSwitch, 2, R.drawable.switch_on);
                        switchOn = true;
                    }
                    mTxtInnerTemp.setText(data.getTemperature() + "℃");
                    mTxtSurfaceTemp.setText(data.getHtemperature() + "℃");
                    mTxtHum.setText(data.getHumidity() + "%");
                    // The state text shows the same Htemperature reading as the surface
                    // temperature.
                    mTxtState.setText(data.getHtemperature() + "℃");
                    // A petState of "1" shows the sleeping image, and any other value shows the
                    // playing image.
                    mImgPetState.setImageResource(data.getPetState().equals("1")?R.drawable.pet_sleep:R.drawable.pet_play);
                }

            } else {
                ToastUtils.showShort(petRoomBean.getMessage());
            }
        }
    }
    /**
     * 显示除臭时间进度条dialog
     */
    private void showTimeDialog(){
        //配置dialog布局
        handleTimeDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.handle_time_prog_dialog)
                .setWidth(ScreenUtils.getScreenWidth(this))
                .setHeight(WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setTag("Dialog")
                .setDimAmount(0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialogInterface -> {

                })
                .setOnBindViewListener((com.timmy.tdialog.listener.OnBindViewListener) helper -> {
                    TextView txtRecommendTime = (TextView) helper.getView(R.id.txt_recommend_time);
                    SeekBar seekBarTime  = (SeekBar) helper.getView(R.id.seekbar_time);
                    seekBarTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            txtRecommendTime.setText(progress+"min");
                            // The bar's progress is used directly as minutes, so progress 30 sends
                            // 30.
                            clearMinutes = progress;
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {}

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {}
                    });
                    StateButton sure = (StateButton) helper.getView(R.id.btn_confirm);
                    sure.setOnClickListener(v-> {
                        // An untouched bar that never had a value sends 10 minutes.
                        if(clearMinutes==0){
                            clearMinutes = 10;
                        }
                        //除臭结果
                        refreshModeViews();
                        handleTimeDialog.dismiss();
                        // Type 2 is neither 0 nor 1, so the result dialog shows the clean layout.
                        showTempDialog(2);
                        //上传除臭时间
                        sendClearMinutes();
                    });
                })
                .create();
        handleTimeDialog.show();

    }

    /**
     * 上传除臭时间
     */
    private void sendClearMinutes(){
        PetRoomBean bean = new PetRoomBean();
        // The minutes are sent as a string field, for example "10".
        bean.setTime(""+clearMinutes);
        bean.setMac(devData.getFeederMac());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean));
        HttpClient.getService(ApiService.class).cleanPetRoom(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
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
                            String  json = response.body().string();
                            LogUtils.error("除臭杀菌--"+json);
                            BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                            if(baseBean.getData()!=null){
                                // The server's clean minutes are stored in clearTime, so later
                                // temperature replies in mode 2 can take the longer of heat and
                                // clean. Mode 1 schedules its timeout from clearTime alone.
                                clearTime = baseBean.getData().getCleanTime();
                                if(mode==1){
                                    //更新除臭时间
                                    mTxtTimeClear.setText(clearTime+"min");
                                    scheduleModeTimeout(clearTime);

                                }else if(mode==2){
                                    mTxtCombineClearTime.setText(clearTime+"min");
                                    mTxtCombineTime.setText(heatMinutes+"min");
                                    // Uses the latest known heat minutes: with heat 20
                                    // and clean 10, the timeout is 20 min.
                                    scheduleModeTimeout(Math.max(heatMinutes,clearTime));
                                }
                            }
                            ToastUtils.showShort(baseBean.getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

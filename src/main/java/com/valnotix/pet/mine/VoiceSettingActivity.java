/*
 * Shows and changes a user's notification and sound settings, with the user taken from the
 * "userid" intent extra. bindView reads that id and fetches the audio and notification services
 * that later steps use, so it must run before initLazyView. initLazyView attaches a listener to
 * each of nine switches, sets the ringer once from the voice and vibration switches, and asks the
 * presenter to load the settings. showSoundSet fills the switches from the loaded BackVoiceBean
 * and only then stores it in voiceBean, which every save checks first. After that, each switch
 * change goes to saveVoiceSetting, which posts a JSON VoiceBean through ApiService.setSound and
 * may change the device ringer through applyAudioMode.
 */
package com.valnotix.pet.mine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.di.ActivityModule;
import app.di.DaggerPetComponent;

import app.api.ApiService;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.mine.apibean.BackVoiceBean;
import com.valnotix.pet.mine.apibean.VoiceBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;

import pet.contract.SoundSetContract;

import pet.presenter.VoicePresenter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Loading goes through VoicePresenter, but saving is done in this class directly through
 * HttpClient.
 */
public class VoiceSettingActivity extends BaseActivity<VoicePresenter> implements SoundSetContract.SoundSetView {


    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * VoiceSettingActivity_ViewBinding and set back to null by its unbind, so they are usable only
     * between those two calls.
     */
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.tStartNotice)
    TextView mTStartNotice;
    @BindView(R.id.switchOpen)
    Switch mSwitchOpen;
    @BindView(R.id.txtAlert)
    TextView mTxtAlert;
    @BindView(R.id.tVoice)
    TextView mTVoice;
    @BindView(R.id.switchVoice)
    Switch mSwitchVoice;
    @BindView(R.id.tVibration)
    TextView mTVibration;
    @BindView(R.id.switchVibration)
    Switch mSwitchVibration;
    @BindView(R.id.tEquipAlarm)
    TextView mTEquipAlarm;
    @BindView(R.id.switchEquipAlarm)
    Switch mSwitchEquipAlarm;
    @BindView(R.id.tComment)
    TextView mTComment;
    @BindView(R.id.switchComment)
    Switch mSwitchComment;
    @BindView(R.id.tCollect)
    TextView mTCollect;
    @BindView(R.id.switchCollect)
    Switch mSwitchCollect;
    @BindView(R.id.tShare)
    TextView mTShare;
    @BindView(R.id.switchShare)
    Switch mSwitchShare;
    @BindView(R.id.tZan)
    TextView mTZan;
    @BindView(R.id.switchZan)
    Switch mSwitchZan;
    @BindView(R.id.tSystemNoti)
    TextView mTSystemNoti;
    @BindView(R.id.switchSystem_noti)
    Switch mSwitchSystemNoti;
    /**
     * Holds the per-item settings; the master switch listener and showSoundSet switch it between
     * VISIBLE and INVISIBLE.
     */
    @BindView(R.id.layout)
    LinearLayout mLayout;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;

    private AudioManager audioManager;
    private NotificationManager notificationManager;
    /**
     * Identifier sent with the load request and with every save; it is null when the intent
     * carries no "userid" extra.
     */
    private String userId;
    /**
     * Last settings loaded from the server. It stays null until showSoundSet has set the switches
     * from a non-null bean, and while it is null a switch change is neither sent nor applied to
     * the device.
     */
    private BackVoiceBean voiceBean;

    /**
     * Layout whose view ids the view binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_setting;
    }

    /**
     * Builds a new component around the given module on each call and injects this activity
     * through it.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {

        DaggerPetComponent.builder().setComponent(activityModule).build().inject(this);

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        // The back area only closes the screen; saves are sent per switch change, so nothing is
        // left to submit here.
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbarTitle.setText(getResources().getString(R.string.voice_setting));

        userId = getIntent().getStringExtra("userid");

        // Both services must be set here, before initLazyView, because bindPresenter checks
        // notificationManager and applyAudioMode uses audioManager.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    }

    @Override
    public void initLazyView() {
        // Listeners are attached before the load, so the setChecked calls in showSoundSet also run
        // them for every switch whose state changes; with no settings stored yet they do nothing.
        bindPresenter();

        // The load request carries only the user id as its identifier.
        PetTypesBean bean = new PetTypesBean();
        bean.setIdentifier(userId);

        // The loaded settings come back through showSoundSet, the view method that sets the
        // switches.
        presenter.loadSoundSet(bean);

    }


    /**
     * No loading indicator is shown while the settings load.
     */
    @Override
    public void showLoading() {
    }

    /**
     * Gives each switch a listener that passes its own index to saveVoiceSetting: 0 mSwitchOpen, 1
     * mSwitchVoice, 2 mSwitchVibration, 3 mSwitchEquipAlarm, 4 mSwitchComment, 5 mSwitchCollect, 6
     * mSwitchShare, 7 mSwitchZan, 8 mSwitchSystemNoti; it then sets the ringer once from the voice
     * and vibration switches.
     */
    private void bindPresenter() {

        mSwitchOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The visibility changes at once even while voiceBean is null; only the save that
                // follows is held back by it. INVISIBLE keeps the hidden items' space in the
                // layout.
                if (isChecked) {
                    mLayout.setVisibility(View.VISIBLE);

                } else {
                    mLayout.setVisibility(View.INVISIBLE);
                }


                saveVoiceSetting(voiceBean,0);
            }
        });

        mSwitchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Voice here and vibration below both reach saveVoiceSetting, which reads both
                // switches to choose the ringer mode, so either listener can change the device
                // audio.
                saveVoiceSetting(voiceBean,1);
            }
        });

        mSwitchVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                saveVoiceSetting(voiceBean,2);
            }
        });

        mSwitchEquipAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                saveVoiceSetting(voiceBean,3);
            }
        });

        mSwitchComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                saveVoiceSetting(voiceBean,4);
            }
        });

        mSwitchCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                saveVoiceSetting(voiceBean,5);
            }
        });

        mSwitchShare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                saveVoiceSetting(voiceBean,6);
            }
        });

        mSwitchZan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveVoiceSetting(voiceBean,7);
            }
        });

        mSwitchSystemNoti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

               saveVoiceSetting(voiceBean,8);
            }
        });

        // Init audio state on startup
        if (mSwitchVoice.isChecked() && !mSwitchVibration.isChecked()) {
            // The switches have not been set from the server yet, since loadSoundSet runs only
            // after this method returns. Voice on with vibration off gives mode 0, vibration alone
            // mode 2, both mode 1, and neither leads to silence or to the policy settings screen.
            applyAudioMode(0);
        } else if (mSwitchVibration.isChecked() && !mSwitchVoice.isChecked()) {
            applyAudioMode(2);
        } else if (mSwitchVoice.isChecked() && mSwitchVibration.isChecked())  {
            applyAudioMode(1);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
            // From API 24 on, changing Do Not Disturb needs the notification policy access.
            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            // When access is not granted only the settings screen opens; the ringer is left as it
            // was, and this class does not apply mode 3 again when the user returns.
            startActivity(intent);
        } else {
            // Put phone in silence mode.
            applyAudioMode(3);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up under the window's decor view, so the content view must
        // already be set when this runs.
        ButterKnife.bind(this);
    }
    
    /**
     * A flag equal to "N" turns its switch off and any other value turns it on; for example ring
     * "Y" and vibrate "N" leave voice on and vibration off. A null bean sets no switch and leaves
     * voiceBean as it was.
     */
    @Override
    public void showSoundSet(BackVoiceBean bean) {


        if(bean != null){

            showEmpty();


            BackVoiceBean.Info data = bean.getData();

            // setChecked runs the listener only when the state actually changes, so the visibility
            // is also set directly below to cover a master switch that already matched the loaded
            // value.
            mSwitchOpen.setChecked(!data.getNotify().equals("N"));

            if (data.getNotify().equals("N")){
                mLayout.setVisibility(View.INVISIBLE);
            }else{
                mLayout.setVisibility(View.VISIBLE);
            }

            mSwitchVoice.setChecked(!data.getRing().equals("N"));

            mSwitchVibration.setChecked(!data.getVibrate().equals("N"));

            mSwitchEquipAlarm.setChecked(!data.getDevalarm().equals("N"));

            mSwitchComment.setChecked(!data.getDiscuss().equals("N"));

            mSwitchCollect.setChecked(!data.getCollect().equals("N"));

            mSwitchShare.setChecked(!data.getShare().equals("N"));

            mSwitchZan.setChecked(!data.getFavor().equals("N"));

            mSwitchSystemNoti.setChecked(!data.getSystem().equals("N"));

            // Stored after the switches are set, so their listeners save nothing and leave the
            // ringer as it is while the settings only load.
            voiceBean = bean;
        }

        else{
            showContent();
        }



    }

    /**
     * Builds a request with the identifier plus the flags for one switch, chosen by index 0 to 8;
     * the master switch (0) sends them all. The bean is only checked for null, never read.
     * Any other index sends the identifier alone.
     */
    private void saveVoiceSetting(BackVoiceBean bean,int index){


        if (bean != null){



            VoiceBean bodyBean = new VoiceBean();
            bodyBean.setIdentifier(userId);

            // Fields for other switches are not set here, so only the chosen flag and the
            // identifier get values.
            switch (index){
                case 0:{

                    // Turning the master switch on sends notify "Y" with each switch's flag as it
                    // shows. The device audio mode is left as it was.
                    if (mSwitchOpen.isChecked()){
                        bodyBean.setNotify("Y");
                        bodyBean.setRing(mSwitchVoice.isChecked() ? "Y" : "N");
                        bodyBean.setVibrate(mSwitchVibration.isChecked() ? "Y" : "N");
                        bodyBean.setDevalarm(mSwitchEquipAlarm.isChecked() ? "Y" : "N");
                        bodyBean.setDiscuss(mSwitchComment.isChecked() ? "Y" : "N");
                        bodyBean.setCollect(mSwitchCollect.isChecked() ? "Y" : "N");
                        bodyBean.setShare(mSwitchShare.isChecked() ? "Y" : "N");
                        bodyBean.setFavor(mSwitchZan.isChecked() ? "Y" : "N");
                        bodyBean.setSystem(mSwitchSystemNoti.isChecked() ? "Y" : "N");
                    }else{
                        // The other switches keep their checked states, so turning the master on
                        // again resends those states rather than all "N".
                        bodyBean.setNotify("N");

                        bodyBean.setRing("N");
                        bodyBean.setVibrate("N");
                        bodyBean.setDevalarm("N");
                        bodyBean.setDiscuss("N");
                        bodyBean.setCollect("N");
                        bodyBean.setShare("N");
                        bodyBean.setFavor("N");
                        bodyBean.setSystem("N");


                        // 静音模式 中断过滤
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                            // From API 24 on, changing Do Not Disturb needs the notification policy access.
                            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                            startActivity(intent);
                        } else {
                            // Put phone in silence mode.
                            applyAudioMode(3);
                        }


                    }

                    break;
                }
                // Runs whether or not the master switch is on. The ringer mode comes from both
                // switches: voice with vibration is mode 1, voice alone 0, vibration alone 2,
                // neither silence. Example: turning voice off while vibration is on sends ring "N"
                // and applies mode 2.
                case 1:{

                    if (mSwitchVoice.isChecked()){
                        bodyBean.setRing("Y");

                        // 判断震动是否开启
                        if (mSwitchVibration.isChecked()){
                            // 铃声+震动
                            applyAudioMode(1);
                        }else{
                            // 铃声
                            applyAudioMode(0);
                        }

                    }else {
                        bodyBean.setRing("N");

                        if (mSwitchVibration.isChecked()){
                            // 震动
                            applyAudioMode(2);
                        }else{
                            // 静音
                            // 静音模式 中断过滤
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                                // From API 24 on, changing Do Not Disturb needs the notification policy access.
                                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                startActivity(intent);
                            } else {
                                // Put phone in silence mode.
                                applyAudioMode(3);
                            }
                        }

                    }


                    break;
                }
                case 2:{

                    // Same mapping as case 1, seen from the vibration side; turning vibration off
                    // while voice is on sends vibrate "N" and applies mode 0.
                    if (mSwitchVibration.isChecked()){
                        bodyBean.setVibrate("Y");


                        // 判断声音是否开启
                        if (mSwitchVoice.isChecked()){
                            // 铃声+震动
                            applyAudioMode(1);
                        }else{
                            // 震动
                            applyAudioMode(2);
                        }

                    }else{
                        bodyBean.setVibrate("N");

                        if (mSwitchVoice.isChecked()){
                            // 铃声
                            applyAudioMode(0);
                        }else{
                            // 静音
                            // 静音模式 中断过滤
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                                // From API 24 on, changing Do Not Disturb needs the notification policy access.
                                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                startActivity(intent);
                            } else {
                                // Put phone in silence mode.
                                applyAudioMode(3);
                            }
                        }
                    }
                    break;
                }
                case 3:{
                    // Indices 3 to 8 each map their switch to "Y" or "N" in one field and never
                    // touch the ringer.
                    if (mSwitchEquipAlarm.isChecked()){
                        bodyBean.setDevalarm("Y");
                    }else{
                        bodyBean.setDevalarm("N");
                    }

                    break;
                }
                case 4:{

                    if (mSwitchComment.isChecked()){
                        bodyBean.setDiscuss("Y");
                    }else{
                        bodyBean.setDiscuss("N");
                    }


                    break;
                }
                case 5:{

                    if (mSwitchCollect.isChecked()){
                        bodyBean.setCollect("Y");
                    }else{
                        bodyBean.setCollect("N");
                    }


                    break;
                }
                case 6:{

                    if (mSwitchShare.isChecked()){
                        bodyBean.setShare("Y");
                    }else{
                        bodyBean.setShare("N");
                    }


                    break;
                }
                case 7:{

                    if (mSwitchZan.isChecked()){
                        bodyBean.setFavor("Y");
                    }else{
                        bodyBean.setFavor("N");
                    }


                    break;
                }
                case 8:{

                    if (mSwitchSystemNoti.isChecked()){
                        bodyBean.setSystem("Y");
                    }else{
                        bodyBean.setSystem("N");
                    }


                    break;
                }
            }


            // Gson leaves null fields out of the JSON by default, so any VoiceBean field still
            // null is not sent at all.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(bodyBean));
            Call<ResponseBody> call = HttpClient.getService(ApiService.class).setSound(body);
            // enqueue sends the request in the background and returns at once; the callbacks below
            // change neither the switches nor voiceBean, whatever the outcome.
            call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.handleFailure(call, response);

                    if (null != response){
                        String responseJson = null;
                        // The outer catch takes any exception other than the IOException handled
                        // inside, such as one raised while reading the body, so logging a failure
                        // does not throw out of the callback.
                        try {
                        try {
                            responseJson = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        LogUtils.error("获取声音设置信息"+responseJson);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void handleError(Call<ResponseBody> call, Throwable throwable) {
                    super.handleError(call, throwable);

                    // fillInStackTrace returns the throwable itself, so the log holds its toString
                    // followed by its message.
                    LogUtils.error("获取声音设置信息失败"+throwable.fillInStackTrace()+"---"+throwable.getMessage());

                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {


                    if (null != response){

                        String responseJson = null;
                        try {

                            // string() reads the whole body into memory, and the body can be read
                            // only once.
                            responseJson = response.body().string();

                            // The raw reply is logged before parsing, so it appears even when
                            // parsing gives null.
                            LogUtils.error("获取声音设置信息信息结果"+responseJson);

                            BaseBean baseBean = JsonUtils.parseJson(responseJson,BaseBean.class);

                            if (baseBean!=null){

                                // The code is compared as a string, so it must be exactly "200".
                                if(baseBean.getCode().equals("200")){

                                }
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }


                }
            });



        }

    }

    /**
     * Modify the device's audio state to reflect desired mode.
     * <pre>
     * mode:
     *      0 for "Ring only"
     *      1 for "Ring and vibrate"
     *      2 for "Vibrate only"
     *      3 for "Total silence"
     * </pre>
     * @param mode the audio mode, also saved under "voice"
     */
    private void applyAudioMode(int mode) {
        switch (mode) {
            // Each mode sets the ringer mode first and then the vibrate setting for both the
            // ringer and notification types before saving its number.
            case 0:
                // "Ring only" — Normal ringer mode, vibrations off for ringer and notification streams.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
                audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
                new SpUtils().saveInt("voice",0);
                break;
            case 1:
                // "Ring and vibrate" — Normal ringer mode.
                // Turn on vibrations for ringer and notification streams.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
                audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
                new SpUtils().saveInt("voice",1);
                break;
            // Uses the vibrate ringer mode with vibration on for both types, so it matches mode 1
            // but without ring.
            case 2:
                // "Vibrate only"
                // Turn on vibrations for ringer and notification streams.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
                audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
                new SpUtils().saveInt("voice",2);
                break;
            // Every call with mode 3 in this class comes after the notification policy access
            // check, because from API 24 setting the silent ringer without that access throws a
            // SecurityException.
            case 3:
                // "Total silence" — Silent ringer mode.
                // To disable vibrations, ringer and notification streams must turn off vibrations.
                audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
                audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
                new SpUtils().saveInt("voice",3);
                break;
            // Any other mode changes nothing on the device and saves nothing, so this method only
            // ever stores 0 to 3 under "voice".
            default:
                break;
        }
    }

    /**
     * Reads the device's audio state: ring volume and ringer mode.
     * @param audio
     */
    private void logAudioState(AudioManager audio) {
        int currentMediaVol = audio.getStreamVolume(AudioManager.STREAM_RING);
        int ringerMode = audio.getRingerMode();
    }
    
}

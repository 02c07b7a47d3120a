/*
 * Settings screen for the logged-in user. It shows which phone, email and Weixin account are
 * bound, opens the sub-screens for binding, password, blocked accounts, voice and video, clears
 * local caches and logs out. bindView reads the saved "weixin" and "login" JSON from SpUtils and
 * fills the labels. The Weixin switch then leads either to an unbind request, or to a permission
 * request, a platform authorisation and a bind request, and each success rewrites the saved
 * "login" entry. weixinBound, weixinInfo and loginBackBean are shared by these paths and are set
 * in bindView before any click can reach them.
 */
package com.valnotix.pet.mine;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.AgreementActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.LoginActivity;
import com.valnotix.pet.login.bean.BindWeixinBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.login.bean.ResultBean;
import com.valnotix.pet.login.bean.WeixinInfo;
import com.valnotix.pet.util.CacheUtils;
import com.valnotix.pet.util.DelayUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.ScreenUtils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.WindowUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.timmy.tdialog.TDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity {
    private static final String TAG ="SettingsActivity";
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.content)
    AutoLinearLayout mContent;
    /**
     * A single intent to BindAdminActivity, created in bindView and reused for both phone and
     * email; each click overwrites its "state" and "code" extras before starting it.
     */
    private Intent bindAdminIntent;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_txt_right)
    TextView toolbarTxtRight;

    private int screenHeight = 0;//屏幕高度
    private int keyboardThreshold = 0;    //手机软件盘弹起的高度阈值
    private float alphaValue = 0.6f;//目标值
    private int pendingCode=-1;
    @BindView(R.id.imgBoundphone)
    ImageView mImgBoundphone;
    @BindView(R.id.tBoundphone)
    TextView mTBoundphone;
    @BindView(R.id.txtBoundPhone)
    TextView mTxtBoundPhone;
    @BindView(R.id.imgBoundEmail)
    ImageView mImgBoundEmail;
    @BindView(R.id.tBoundEmail)
    TextView mTBoundEmail;
    @BindView(R.id.txtBoundEmail)
    TextView mTxtBoundEmail;
    @BindView(R.id.imgModifyPassword)
    ImageView mImgModifyPassword;
    @BindView(R.id.tModifyPassword)
    TextView mTModifyPassword;
    @BindView(R.id.txtModifyPassword)
    TextView mTxtModifyPassword;
    @BindView(R.id.imgBlockAccounts)
    ImageView mImgBlockAccounts;
    @BindView(R.id.tBlockAccounts)
    TextView mTBlockAccounts;
    @BindView(R.id.layout_accounts)
    AutoRelativeLayout mLayoutAccounts;
    @BindView(R.id.txtBlockAccounts)
    TextView mTxtBlockAccounts;
    @BindView(R.id.imgVoice)
    ImageView mImgVoice;
    @BindView(R.id.tVoice)
    TextView mTVoice;
    @BindView(R.id.txtVoice)
    TextView mTxtVoice;
    @BindView(R.id.imgVideoPlay)
    ImageView mImgVideoPlay;
    @BindView(R.id.tVideoPlay)
    TextView mTVideoPlay;
    @BindView(R.id.txtVideoPlay)
    TextView mTxtVideoPlay;
    @BindView(R.id.tClearMemory)
    TextView mTClearMemory;
    @BindView(R.id.txtMemory)
    TextView mTxtMemory;
    @BindView(R.id.btn_save)
    StateButton mBtnSave;
    private TDialog pendingDialog;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.switchWeixin)
    Switch mSwitchWeixin;
    @BindView(R.id.tWeixin)
    TextView mTWeixin;
    @BindView(R.id.txtWeixinState)
    TextView mTxtWeixinState;
    @BindView(R.id.weixinLogo)
    ImageView mWeixinLogo;
    /**
     * Saved Weixin profile parsed in bindView. It may be null, which bindView treats as unbound. A
     * successful bind replaces it, and the unbind request reads its icon URL, name and openid.
     */
    private WeixinInfo weixinInfo;
    /**
     * Saved login response whose data holds phone, email, Weixin id and identifier. bindView and
     * several clicks call getData on it without a null check, so a "login" entry must exist when
     * this screen opens. Bind and unbind both write it back under "login".
     */
    private LoginBackBean loginBackBean;
    /**
     * The bound state the click listener relies on. It is used instead of the switch's checked
     * state because a Switch has already toggled itself when its OnClickListener runs.
     */
    private boolean weixinBound=false;
    private boolean permissionPending=false;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_secret_agreement)
    TextView tvSecretAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * Each bound label is first set to the unbound text and then overwritten only when the login
     * data holds a non-empty value.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        if (isFullScreen((Activity) this)){
            WindowUtils.setTranslucentStatus(this);
        }
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Example: on a screen 1920 pixels high the threshold is 640, so the scroll view's bottom
        // must shrink or grow by more than 640 pixels for showLoading's listener to treat it as
        // the keyboard opening or closing.
        keyboardThreshold = screenHeight / 3;
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener((view1) -> {
            finish();
        });
        mToolbarTitle.setText(getResources().getString(R.string.mine_setting));
        bindAdminIntent=new Intent(this,BindAdminActivity.class);
        mTxtBoundEmail.setText("未绑定");
        mTxtBoundPhone.setText("未绑定");
        mTxtWeixinState.setText("(未绑定)");
        // Both records must be loaded before the checks below, which read loginBackBean.getData()
        // directly.
        weixinInfo= JsonUtils.parseJson(new SpUtils().getString2("weixin"),WeixinInfo.class);
        loginBackBean=JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // A phone counts as bound only when it is non-null and non-empty; an empty string shows
        // 未绑定.
        if (null!=loginBackBean.getData().getPhone()&&!loginBackBean.getData().getPhone().equals("")){
            mTxtBoundPhone.setText(loginBackBean.getData().getPhone());
        }else {
            mTxtBoundPhone.setText("未绑定");
        }
        if (null!=loginBackBean.getData().getEmail()&&!loginBackBean.getData().getEmail().equals("")){
            mTxtBoundEmail.setText(loginBackBean.getData().getEmail());
        }else {
            mTxtBoundEmail.setText("未绑定");
        }
        // Weixin counts as bound only when the login data has a non-empty Weixin id and a saved
        // profile exists. An id without a profile shows unbound, so the next click starts a bind
        // rather than an unbind. A null nickname is shown as an empty name after 已绑定:.
        if (null!=loginBackBean.getData().getWeixin()&&!loginBackBean.getData().getWeixin().equals("")&&weixinInfo!=null){
            String weixinName=weixinInfo.getName();
            if (weixinName==null){
                weixinName="";
            }
            mTxtWeixinState.setText("(已绑定:"+weixinName+")");
            mSwitchWeixin.setChecked(true);
            weixinBound=true;
        }else {
            mTxtWeixinState.setText("(未绑定)");
            mSwitchWeixin.setChecked(false);
            weixinBound=false;
        }
        // Runs once here while cacheSize is still 0, so the label shows the current total.
        initMultiStateView();
        bindPresenter();
        setAgreementLinks();
    }


    /**
     * Installs the Weixin switch click handler, which picks bind or unbind from weixinBound.
     */
    private void bindPresenter() {
        mSwitchWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bound case: asks for confirmation. The positive button is 否 and the negative
                // button is 是, so only 是 sends the unbind. Both 否 and cancelling set the switch
                // back to checked, undoing the toggle the click already made.
                if (weixinBound){
                    new AlertDialog.Builder(SettingsActivity.this)
                            .setTitle("提示！")
                            .setMessage("是否解绑微信？")
                            .setPositiveButton("否",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            mSwitchWeixin.setChecked(true);
                                        }
                                    })
                            .setNegativeButton("是",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // The switch shows the bound state while the unbind
                                            // request is in flight. The success path then clears
                                            // it.
                                            mSwitchWeixin.setChecked(true);
                                            // 0 is the only argument unbindWeixin acts on.
                                            unbindWeixin(0);
                                        }
                                    })
                            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    mSwitchWeixin.setChecked(true);
                                }
                            }).create().show();
                }else {
                    // The switch shows unbound until the server confirms the bind.
                    mSwitchWeixin.setChecked(false);
                    permissionPending=true;
                    // On API 23 and later, login waits for onRequestPermissionsResult with request
                    // code 123. Older versions go straight to login.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // 申请权限。
                        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_LOGS,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.SET_DEBUG_APP,
                                Manifest.permission.SYSTEM_ALERT_WINDOW,
                                Manifest.permission.GET_ACCOUNTS,
                                Manifest.permission.WRITE_APN_SETTINGS
                        };
                        ActivityCompat.requestPermissions(SettingsActivity.this, permission, 123);
                    } else {
                        weixinLogin(SHARE_MEDIA.WEIXIN);
                    }
                }

            }
        });
    }

    /**
     * Posts a bindWeixin request with type "2", carrying the saved profile and the user
     * identifier; any argument other than 0 does nothing. On code "200" the switch, label and
     * weixinBound go to unbound, the login record's Weixin id is emptied and saved, and the share
     * API's stored Weixin authorisation is deleted. The server message is toasted whatever the
     * code.
     */
    private void unbindWeixin(int s) {
        //0解绑
        if (s==0){
            BindWeixinBean bindWeixinBean=new BindWeixinBean();
            bindWeixinBean.setType("2");
            // This reads weixinInfo as loaded in bindView or set by a later bind in this screen,
            // so it must be non-null here.
            bindWeixinBean.setHeadUrl(weixinInfo.getIconurl());
            bindWeixinBean.setIdentifier(loginBackBean.getData().getIdentifier());
            bindWeixinBean.setNickname(weixinInfo.getName());
            bindWeixinBean.setOpenid(weixinInfo.getOpenid());
            // The bean is serialised with Gson and sent as an application/json body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(bindWeixinBean));
            // enqueue runs the call asynchronously, and all UI changes are made in handleSuccess.
            // onResponse and onFailure only delegate to BaseRetrofitCallback.
            HttpClient.getService(ApiService.class).bindWeixin(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    super.onFailure(call, throwable);
                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response!=null){
                        try {
                            // OkHttp's string() reads the whole body and closes it. An IOException
                            // is only printed, so the switch stays checked.
                            String res=response.body().string();
                            LogUtils.error("绑定微信结果"+res);
                            ResultBean resultBean=JsonUtils.parseJson(res,ResultBean.class);
                            // Success is the string code "200"; any other code leaves the checked
                            // state that was set before the request.
                            if (resultBean.getCode().equals("200")){
                                mSwitchWeixin.setChecked(false);
                                mTxtWeixinState.setText("(未绑定)");
                                weixinBound=false;
                                loginBackBean.getData().setWeixin("");
                                // The old entry is cleared before the updated loginBackBean is
                                // saved, so the next bindView sees the emptied Weixin id.
                                new SpUtils().clear("login");
                                new SpUtils().saveString("login",new Gson().toJson(loginBackBean));
                                // The null listener means the result of the deletion is not
                                // observed.
                                UMShareAPI.get(SettingsActivity.this).deleteOauth(SettingsActivity.this, SHARE_MEDIA.WEIXIN,null);
                            }
                            ToastUtils.showShort(resultBean.getMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }

    }

    public void showLoading2() {

    }

    /**
     * Consumes every touch on mScrollView so it cannot scroll. It then watches the scroll view's
     * layout for large changes in height and slides mContent clear of the soft keyboard.
     */
    @Override
    public void showLoading() {
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top,
                                       int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                //现在认为只要控件将Activity向上推的高度超过了 1/3屏幕高，就认为软键盘弹起
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {

                    Log.e("zhangsan", "up------>" + (oldBottom - bottom));
                    //获取scroll的窗口可见高度
                    int scrollHeight =mContent.getBottom() - bottom;
                    //此处就是用来获取键盘的高度的， 在键盘没有弹起的时候 此高度为0 键盘弹起之后 所有不为零
                    if(scrollHeight >0)
                    {
                        // Example: with mContent ending at 1500 and the bottom dropping from 1800
                        // to 1000 (more than a 640 threshold), scrollHeight is 500 and the content
                        // slides up 500 pixels over 300 ms. If the content already fits above the
                        // new bottom, nothing moves.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", 0, -(scrollHeight));
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                    }

                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {

                    // The reverse case: the bottom grows by more than the threshold, which is
                    // taken as the keyboard closing.
                    Log.e("zhangsan", "down------>" + (bottom - oldBottom));

                    //获取scroll的窗口可见高度
                    int scrollHeight = mContent.getBottom() - oldBottom;
                    //此处就是用来获取键盘的高度的， 在键盘没有弹起的时候 此高度为0 键盘弹起之后 所有不为零
                    if(scrollHeight >0)
                    {

                        // The animation starts from the current translation, so content that was
                        // moved up slides back to 0. It runs only when the content reached past
                        // the old, shorter bottom.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mContent, "translationY", mContent.getTranslationY(), 0);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();

                    }

                }

            }
        });
    }
    /**
     * Asks the share API for the Weixin profile. On completion it saves the profile under "weixin"
     * and then posts a bindWeixin request with type "1". Errors and cancels are only logged, which
     * leaves the switch unchecked as the click set it.
     */
    private void weixinLogin(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).getPlatformInfo(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d(TAG, "onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.d(TAG, "onComplete 授权完成");
                // Each value is read by key from the result map; a missing key gives null, and
                // that null is stored as is.
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String access_token = map.get("access_token");
                String refresh_token = map.get("refresh_token");
                String expires_in = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconurl = map.get("iconurl");
                WeixinInfo weixinInfo1=new WeixinInfo();
                weixinInfo1.setAccess_token(access_token);
                weixinInfo1.setExpires_in(expires_in);
                weixinInfo1.setGender(gender);
                weixinInfo1.setIconurl(iconurl);
                weixinInfo1.setName(name);
                weixinInfo1.setOpenid(openid);
                weixinInfo1.setUid(uid);
                // The profile is saved before the server answers. A rejected bind therefore still
                // leaves the new profile in storage, while the in-memory weixinInfo keeps its old
                // value.
                new SpUtils().clear("weixin");
                new SpUtils().saveString("weixin",new Gson().toJson(weixinInfo1));
                BindWeixinBean bindWeixinBean=new BindWeixinBean();
                bindWeixinBean.setType("1");
                bindWeixinBean.setHeadUrl(weixinInfo1.getIconurl());
                bindWeixinBean.setIdentifier(loginBackBean.getData().getIdentifier());
                bindWeixinBean.setNickname(weixinInfo1.getName());
                bindWeixinBean.setOpenid(weixinInfo1.getOpenid());
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(bindWeixinBean));
                HttpClient.getService(ApiService.class).bindWeixin(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        super.onFailure(call, throwable);
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response!=null){
                            try {
                                String res=response.body().string();
                                LogUtils.error("绑定微信结果"+res);
                                ResultBean resultBean=JsonUtils.parseJson(res,ResultBean.class);
                                // On "200" the label shows the authorised name, and weixinInfo
                                // takes the new profile so that a later unbind sends it. The login
                                // record stores the openid as its Weixin id.
                                if (resultBean.getCode().equals("200")){
                                    mTxtWeixinState.setText("(已绑定:"+name+")");
                                    mSwitchWeixin.setChecked(true);
                                    weixinBound=true;
                                    weixinInfo=weixinInfo1;
                                    loginBackBean.getData().setWeixin(openid);
                                    new SpUtils().clear("login");
                                    new SpUtils().saveString("login",new Gson().toJson(loginBackBean));
                                }
                                ToastUtils.showShort(resultBean.getMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d(TAG, "onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.d(TAG, "onCancel 授权取消");
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Goes on to login for code 123 whenever a bind is pending; grantResults is not inspected,
        // so this happens whatever the user granted.
        if (requestCode == 123) {
            if (permissionPending){
                weixinLogin(SHARE_MEDIA.WEIXIN);
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * True only when FLAG_FULLSCREEN is set. Masking with the flag keeps the other window flags
     * out of the test.
     */
    public boolean isFullScreen(Activity activity) {
        WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
        return (attr.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Puts the "user" extra returned by BindAdminActivity into a label. Request code 115 is the
     * phone request and 117 the email request, both started in onViewClicked. A null intent or a
     * missing extra changes nothing, and resultCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null){
            if (data.getStringExtra("user")==null){
                return;
            }
            String user=data.getStringExtra("user");
            switch (requestCode){
                case 115:
                    mTxtBoundPhone.setText(user);
                    break;
                case 117:
                    mTxtBoundEmail.setText(user);
                    break;
                default:
                    break;
            }


        }
    }

    /**
     * A single handler for all the listed view ids. Each icon id and its text id share a case, so
     * tapping either one does the same thing.
     */
    @OnClick({R.id.imgBoundphone, R.id.txtBoundPhone, R.id.imgBoundEmail, R.id.txtBoundEmail, R.id.imgModifyPassword, R.id.txtModifyPassword, R.id.imgVoice, R.id.txtVoice, R.id.imgVideoPlay, R.id.txtVideoPlay, R.id.layout_accounts, R.id.btn_save, R.id.tClearMemory, R.id.txtMemory})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Forgets the saved login, opens the login screen and closes settings.
            case R.id.btn_save:
                // Only the "login" entry is cleared; the saved "weixin" profile stays.
                new SpUtils().clear("login");
                Intent intent2=new Intent(this, LoginActivity.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.imgBoundphone:
            case R.id.txtBoundPhone:
                //绑定手机
                bindAdminIntent.putExtra("state",0);
                // The same number goes into the "code" extra and serves as the request code, so
                // onActivityResult can tell phone from email. The "state" extra is 0 here and 1
                // for email.
                bindAdminIntent.putExtra("code",115);
                startActivityForResult(bindAdminIntent,115);
                break;
            case R.id.imgBoundEmail:
            case R.id.txtBoundEmail:
                //绑定邮箱
                bindAdminIntent.putExtra("state",1);
                bindAdminIntent.putExtra("code",117);
                startActivityForResult(bindAdminIntent,117);
                break;
            case R.id.imgModifyPassword:
            case R.id.txtModifyPassword:
                //修改密码
                ActivityUtils.startActivity(new Intent(this,ModifyPasswordActivity.class));
                break;
            case R.id.layout_accounts:
                //拉黑账号
                ActivityUtils.startActivity(new Intent(this,BlockAccountsListActivity.class));
                break;
            case R.id.imgVoice:
            case R.id.txtVoice:
                //语音设置
                Intent intent=new Intent(this,VoiceSettingActivity.class);
                // Voice settings receive the user identifier from the login record.
                intent.putExtra("userid",loginBackBean.getData().getIdentifier());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.imgVideoPlay:
            case R.id.txtVideoPlay:
                //视频播放设置
                ActivityUtils.startActivity(new Intent(this,VideoSettingActivity.class));
                break;
            case R.id.tClearMemory:
            case R.id.txtMemory:
                //清除缓存
                if (cacheSize==0){
                    // cacheSize holds the last total from initMultiStateView; 0 means there is
                    // nothing to clear.
                    ToastUtils.showShort(R.string.no_cache);
                }else {
                    // The dialog has to exist before the delayed callback below, which dismisses
                    // loadingDialog6.
                    showLoadingDialog();
                    new SpUtils().clear("splash");
                    new SpUtils().clear("history");
                    //cache
                    CacheUtils.deleteRecursively("/data/data/com.valnotix.pet/cache",false);
                    //databases
                    CacheUtils.deleteRecursively("/data/data/com.valnotix.pet/databases",false);
                    //files
                    CacheUtils.deleteRecursively("/data/data/com.valnotix.pet/files",false);
                    //temp/pet
                    CacheUtils.deleteRecursively(Environment.getExternalStorageDirectory()+"/temp/pet/",false);
                    // The dialog closes after a fixed 3000 ms, not when deletion ends. cacheSize
                    // is then reset to 0 and initMultiStateView recounts. The reset is needed
                    // because initMultiStateView adds to cacheSize instead of assigning it.
                    DelayUtils.delay(3000, new DelayUtils.Callback() {
                        @Override
                        public void onDone(long delay) {
                            loadingDialog6.dismiss();
                            cacheSize=0;
                            initMultiStateView();
                        }
                    });
                    // Picture-selector and Glide caches are cleared here. Any exception is printed
                    // and does not cancel the delayed callback already scheduled.
                    try {
                        PictureFileUtils.deleteCacheDirFile(this);
                        Glide.get(this).clearDiskCache();
                        Glide.get(this).clearMemory();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    /**
     * Byte total counted by initMultiStateView. The clear action reads it to decide whether to
     * clear, and resets it afterwards.
     */
    private long cacheSize=0;
    /**
     * Adds the sizes of four folders to cacheSize; index 2 is skipped, and the external temp/pet
     * folder counts only when it is a directory. Each folder is measured in its own try, so a
     * failure on one still counts the others. The sum is formatted by CacheUtils.formatFileSize,
     * except that an exact 0 shows "0MB".
     */
    private void initMultiStateView(){
        for (int d=0;d<5;d++){
            try {
                if (d==0){
                    File file=new File("/data/data/com.valnotix.pet/cache");
                    cacheSize+=CacheUtils.getFolderSize(file);
                }else if (d==1){
                    File file=new File("/data/data/com.valnotix.pet/databases");
                    cacheSize+=CacheUtils.getFolderSize(file);
                }else if (d==2){
                    // 不统计
                }else if (d==3){
                    File file=new File("/data/data/com.valnotix.pet/files");
                    cacheSize+=CacheUtils.getFolderSize(file);
                }else if (d==4){
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/pet/");
                    if (file != null && file.isDirectory()) {
                        cacheSize+=CacheUtils.getFolderSize(file);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        if (cacheSize==0){
            mTxtMemory.setText("0MB");
        }else {
            mTxtMemory.setText(CacheUtils.formatFileSize(cacheSize));
        }
    }

    /**
     * Created by showLoadingDialog and dismissed by the clear action's delayed callback, so it
     * must be shown before that callback fires.
     */
    private TDialog loadingDialog6;
    /**
     * Builds a centred loading dialog, one third of the screen width wide, with no dimming. Back
     * or an outside touch can close it, but that does not stop the pending delayed callback.
     */
    private void showLoadingDialog(){
        loadingDialog6 = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.loading_dialog)
                .setWidth((ScreenUtils.getScreenWidth(this))/3)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setTag("Dialog")
                .setDimAmount(0.0f)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                }).create();
        loadingDialog6.show();
    }

    //设置协议广告文字
    private void setAgreementLinks(){
        /**
         * 用户协议
         */
        ClickableSpan clickString1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens AgreementActivity with flag 0 and the user agreement page address.
                Intent intent = new Intent(SettingsActivity.this, AgreementActivity.class);
                intent.putExtra("flag",0);
                intent.putExtra("url", "https://pet.company.example/petbaby/html/petPhone/agreement.html");
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in common_blue without an underline.
                ds.setColor(getResources().getColor(R.color.common_blue));
                ds.setUnderlineText(false);
            }
        };

        /**
         * 隐私协议
         */
        ClickableSpan clickString2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same as the user agreement link, but with flag 1 and the privacy page address.
                Intent intent = new Intent(SettingsActivity.this, AgreementActivity.class);
                intent.putExtra("flag",1);
                intent.putExtra("url", "https://testpay.company.example/shop/index.html");
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.common_blue));
                ds.setUnderlineText(false);
            }
        };

        // LinkMovementMethod lets the ClickableSpan receive taps; without it the text would be
        // drawn but would not respond.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(new SpanUtils().append("《用户服务协议》").setClickSpan(clickString1).create());

        tvSecretAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvSecretAgreement.setText(new SpanUtils().append("《有爱宠隐私保护协议》").setClickSpan(clickString2).create());
    }
}

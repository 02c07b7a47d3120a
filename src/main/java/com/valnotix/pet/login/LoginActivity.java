/*
 * Runs the phone-and-password login screen and a WeChat login path. Both paths post a JSON body
 * through HttpClient; on a success code they save the raw response under the "login" preference
 * key, finish, and open MainActivity. bindView reads the screen height, sets the idle button
 * colors and builds the agreement links. initLazyView then installs a layout listener that slides
 * the form up and shrinks the logo when the keyboard opens, and reverses both when it closes; it
 * also prefills the phone from the saved login response. WeChat login sets wechatLoginPending and,
 * on API 23 and above, waits for a permission result before it authorizes.
 */
package com.valnotix.pet.login;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.AgreementActivity;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.login.bean.UserLoginRegisterBean;
import com.valnotix.pet.login.bean.WeixinInfo;
import com.valnotix.pet.login.bean.WeixinLoginBean;
import com.valnotix.pet.update.AppInfoUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.LogoAnimUtils;
import com.valnotix.pet.util.Md5Utils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.StringUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.util.WindowUtils;
import com.valnotix.pet.widget.button.StateButton;
import com.hubert.tools.utils.TextUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;
import app.api.ApiService;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "LoginActivity";
    private int screenHeight = 0;//屏幕高度
    /**
     * Set in bindView to a third of the screen height, so on a 1920 px screen a layout height
     * change of more than 640 px counts as the keyboard opening or closing; smaller changes are
     * ignored.
     */
    private int keyboardThreshold = 0;//键盘弹起的阈值
    /**
     * The same scale is passed to both animateLogo calls, one for the keyboard opening and one for
     * it closing.
     */
    private float logoScale = 0.6f;
    /**
     * Set only by initMultiStateView and checked in onRequestPermissionsResult, so a permission
     * result with code 123 starts authorization only after a WeChat tap; onStart and onDestroy
     * clear it.
     */
    private boolean wechatLoginPending = false;

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.rl_phone_start)
    AutoRelativeLayout rlPhoneStart;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_email_reg)
    TextView tvEmailReg;
    @BindView(R.id.btn_login)
    StateButton btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_reg)
    TextView tvReg;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.rl_third)
    AutoLinearLayout rlThird;
    @BindView(R.id.root)
    AutoRelativeLayout root;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_secret_agreement)
    TextView tvSecretAgreement;
    @BindView(R.id.layout_agreement)
    AutoLinearLayout layoutAgreement;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * No presenter is created; both login paths call HttpClient directly from this activity.
     */
    @Override
    public void setPresenter(ActivityModule activityModule) {


    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {

        // The status bar is made translucent only when the window already carries FLAG_FULLSCREEN.
        if (isFullScreen(this)) {
            WindowUtils.setTranslucentStatus(this);
        }

        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Example: heightPixels 1920 gives 1920 / 3 = 640 as the keyboard threshold used in
        // initLazyView.
        keyboardThreshold = screenHeight / 3; //弹起键盘高度的阈值
        //启动状态
        btnLogin.setBackgroundColor(getResources().getColor(R.color.bg_e6));
        btnLogin.setTextColor(getResources().getColor(R.color.text99));
        // Only the active colors are set in this watcher, so after any edit the button stays
        // active. That includes deleting the text down to empty and the prefill setText in
        // initLazyView. Input is still checked in bindPresenter whatever the color.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //变色
                btnLogin.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
                btnLogin.setTextColor(getResources().getColor(R.color.white));
            }
        });
        // Builds the two clickable agreement texts; see setupAgreementLinks.
        setupAgreementLinks();

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    public void initLazyView() {

        // Returning true consumes every touch that reaches the ScrollView itself before its own
        // onTouchEvent runs, so it never scrolls by dragging. The form moves only through the
        // translationY animations below.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The ScrollView's bottom edge moves when the keyboard resizes the window, and this
        // listener reads the keyboard state from that change. Both bottoms must be non-zero, which
        // skips the first layout where the old values are all zero.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值

                // 键盘弹起的情况
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
                    // Keyboard opened. Example: the bottom shrinks from 1800 to 1000, a drop of
                    // 800, which is more than the 640 threshold.
                    Log.e("devuser", "up------>" + (oldBottom - bottom));

                    //计算出键盘高度
                    int keyHeight = content.getBottom() - bottom;
                    // getBottom ignores translationY, so keyHeight is how far the untranslated
                    // form reaches below the shrunk ScrollView. Example: form bottom 1700 with new
                    // bottom 1000 gives 700, and the form is moved up 700. If the form already
                    // fits, the value is zero or negative and nothing moves.
                    if (keyHeight > 0) {
                        //软键盘弹起
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", 0.0F, -keyHeight);
                        animator.setDuration(300);

                        //setInterpolator表示设置属性动画的速度插值器
                        //LinearInterpolator()肯定是匀速
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();

                        // The logo is shrunk by logoScale and moved using the same keyHeight, so
                        // it follows the form.
                        LogoAnimUtils.animateLogo(logo,logoScale, keyHeight);
                        //第三方登陆隐藏
                        rlThird.setVisibility(View.INVISIBLE);
                        // The third-party row and the agreement row are hidden, not removed, so
                        // the layout height does not change while the keyboard is up.
                        layoutAgreement.setVisibility(View.INVISIBLE);
                    }
                    /*软键盘收起*/
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
                    // Keyboard closed; this branch mirrors the one above, using a bottom that grew
                    // by more than the threshold.
                    Log.e("devuser", "down------>" + (bottom - oldBottom));
                    //计算出键盘高度
                    int actionBarHeight = content.getBottom() - oldBottom;
                    // The gap is measured against the old, shrunk bottom, for example 1700 - 1000
                    // = 700. The animation starts from the current translationY, so a show
                    // animation cut off partway reverses from where it stopped.
                    if (actionBarHeight > 0) {
                        //软键盘收起

                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0.0F);
                        animator.setDuration(300);

                        //setInterpolator表示设置属性动画的速度插值器
                        //LinearInterpolator()肯定是匀速
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();

                        // The two-argument overload is the one used to restore the logo; the
                        // three-argument one with an offset is used when the keyboard opens.
                        LogoAnimUtils.animateLogo(logo, logoScale);
                        //第三方登陆显示
                        rlThird.setVisibility(View.VISIBLE);
                        layoutAgreement.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // Both login paths write the full response JSON under "login". Each level is null-checked
        // before the saved phone is placed in the field, and setting it fires the phone
        // TextWatcher.
        LoginBackBean loginBackBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        if (loginBackBean != null && loginBackBean.getData() != null && loginBackBean.getData().getPhone() != null && StringUtils.isValid(loginBackBean.getData().getPhone())) {
            etPhone.setText(loginBackBean.getData().getPhone());
        }

    }

    @Override
    public void showLoading() {

    }

    /**
     * 是否全屏
     */

    public boolean isFullScreen(Activity activity) {
        // Bitmask test: true only when the FLAG_FULLSCREEN bit is set in the window's current
        // flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager
                .LayoutParams.FLAG_FULLSCREEN;
    }


    /**
     * One handler serves every listed view and picks the action by view id.
     */
    @OnClick({R.id.rl_phone_start, R.id.tv_email_reg, R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_reg, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_email_reg:
                // Finishing first drops the login screen from the back stack; the new activity
                // still starts because startActivity does not depend on this one staying alive.
                finish();
                startActivity(new Intent(this, EmailActivity.class));
                break;
            case R.id.btn_login: {
                bindPresenter();
                break;
            }
            case R.id.tv_forget_pwd: {
                ActivityUtils.startActivity(this,RecoverPwdActivity.class);
                break;
            }
            case R.id.tv_reg: {
                ActivityUtils.startActivity(this,RegisteredActivity.class);
                break;
            }
            case R.id.iv_wechat: {
                //微信登陆
                initMultiStateView();
                break;
            }

        }
    }

    /**
     * 登陆
     */
    private void bindPresenter() {

        // Each check stops at the first failure with a toast. A request is sent only when the
        // phone passes TextHelper.isPhone and the password is non-empty.
        if(!TextHelper.isPhone(etPhone.getText().toString())){
            ToastUtils.showShort(R.string.invalid_phone);
            return;
        }
        if(TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtils.showShort(R.string.phone);
            return;
        }
        if(TextUtil.isEmpty(etPassword.getText().toString())){
            ToastUtils.showShort(R.string.password);
            return;
        }
        //封装参数
        UserLoginRegisterBean uBean = new UserLoginRegisterBean();
        uBean.setUsername(etPhone.getText().toString());
        // The server receives the MD5 hex digest of the password text, never the raw text.
        uBean.setPassword(Md5Utils.md5Hex(etPassword.getText().toString()));
        uBean.setType("1");
        uBean.setDeviceId(AppInfoUtils.getDeviceId(this));
        // The push token is read from preferences and may be whatever was last saved under
        // "push_token".
        uBean.setDeviceToken(new SpUtils().getString2("push_token"));
        String userStr = new Gson().toJson(uBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), userStr);
        Call<ResponseBody> call = HttpClient.getService(ApiService.class).login(body);
        // The call is asynchronous; the result arrives in the callback methods below, not here.
        call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    //成功
                    try {
                        // string() reads the whole body and closes it, so the body can be read
                        // only once; the same text is both parsed and saved.
                        String json = response.body().string();
                        LogUtils.error("登录返回结果"+json);
                        LoginBackBean bean = JsonUtils.fromJsonWithLog(json,LoginBackBean.class);
                        // Success needs both code "200" and a message equal to the exact literal;
                        // anything else shows the server's message and leaves the screen open.
                        if(bean.getCode().equals("200")&&bean.getMessage().equals("成功")){
                            //成功
                            new SpUtils().clear("login");
                            new SpUtils().saveString("login",json);
                            ToastUtils.showShort(R.string.login_success);
                            LoginActivity.this.finish();
                            ActivityUtils.startActivity(new Intent(LoginActivity.this, MainActivity.class));

                        }else {
                            //失败
                            ToastUtils.showShort(bean.getMessage());
                        }
                    } catch (IOException e) {
                        // An error while reading the body is only logged; the user sees no toast.
                        e.printStackTrace();
                    }
                }else {
                    //失败
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The base class handling runs first; this override only adds a log line.
                super.handleFailure(call, response);
                LogUtils.error("登录失败结果"+response.message());
            }

            @Override
            public void handleError(Call<ResponseBody> call, Throwable t) {
                super.handleError(call, t);
                LogUtils.error("登录失败"+  t.fillInStackTrace() );
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears any pending WeChat request each time the activity becomes visible.
        wechatLoginPending = false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        wechatLoginPending = false;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }


    private void initMultiStateView() {
        // The flag is set before the permission request so that onRequestPermissionsResult can
        // tell this request from others.
        wechatLoginPending = true;

        // On API 23 and above the method requests permissions and returns; authorization continues
        // in onRequestPermissionsResult. Below API 23 it authorizes at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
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
            // Request code 123 must match the value checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
            return;
        }
        authorizeWechat(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not inspected, so authorization goes ahead even when some or all
        // permissions are denied.
        if (requestCode == 123 && wechatLoginPending) {
            authorizeWechat(SHARE_MEDIA.WEIXIN);
        }
    }

    private void authorizeWechat(SHARE_MEDIA platform) {
        // If WeChat is not installed, a toast is shown and nothing else happens;
        // wechatLoginPending stays set until the next onStart.
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            ToastUtils.showShort(R.string.install_wx);
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.d(TAG, "onStart " + "授权开始");

            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d(TAG, "onComplete " + "授权完成");

                // Map.get returns null for any key the SDK did not supply, and those nulls are
                // passed on into the beans below.
                String uid = data.get("uid");
                String openid = data.get("openid");//微信平台用户id
                String unionid = data.get("unionid");//微信平台用户id
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");//用户名
                String gender = data.get("gender");//用户性别
                String iconurl = data.get("iconurl");//用户头像

                // The profile fields are kept as JSON under "weixin", replacing any earlier value.
                WeixinInfo weixinInfo = new WeixinInfo();
                weixinInfo.setAccess_token(access_token);
                weixinInfo.setExpires_in(expires_in);
                weixinInfo.setGender(gender);
                weixinInfo.setIconurl(iconurl);
                weixinInfo.setName(name);
                weixinInfo.setOpenid(openid);
                weixinInfo.setUid(uid);
                new SpUtils().clear("weixin");
                new SpUtils().saveString("weixin", new Gson().toJson(weixinInfo));


                //封装参数
                WeixinLoginBean wBean = new WeixinLoginBean();
                // Only the openid, device id and push token are sent to the server for WeChat
                // login.
                wBean.setOpenid(openid);
                wBean.setDeviceId(AppInfoUtils.getDeviceId(LoginActivity.this));
                wBean.setDeviceToken(new SpUtils().getString2("push_token"));
                String userStr = new Gson().toJson(wBean);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), userStr);
                //微信登陆
                Call<ResponseBody> call = HttpClient.getService(ApiService.class).wxLogin(body);
                call.enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Response is null-checked here but body() is not, so the body read sits
                        // inside the IOException try.
                        if(response!=null){
                            try {
                                String json = response.body().string();
                                LogUtils.error("微信登陆"+json);
                                LoginBackBean loginBackBean = JsonUtils.parseJson(json,LoginBackBean.class);
                                // Unlike password login, only code "200" is required here. Any
                                // other code shows the message and opens RegisteredActivity with a
                                // "reg_weixin" extra, and this screen stays open.
                                if(loginBackBean.getCode().equals("200")){
                                    //成功
                                    new SpUtils().clear("login");
                                    new SpUtils().saveString("login",json);
                                    ToastUtils.showShort(R.string.login_success);
                                    LoginActivity.this.finish();
                                    ActivityUtils.startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                }else {
                                    //失败
                                    ToastUtils.showShort(loginBackBean.getMessage());

                                    Intent i = new Intent(LoginActivity.this, RegisteredActivity.class);
                                    i.putExtra("reg_weixin", "reg_weixin");
                                    ActivityUtils.startActivity(i);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The error body is read only for logging; the nested try lets a read
                        // failure still reach the log call, which then logs null.
                        super.handleFailure(call, response);
                        if(response!=null){
                            try {
                                String json = null;
                                try {
                                    json = response.errorBody().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                LogUtils.error("微信登陆"+json);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void handleError(Call<ResponseBody> call, Throwable t) {
                        super.handleError(call, t);
                        // Network errors are logged only; no toast is shown.
                        LogUtils.error("微信登陆"+  t.fillInStackTrace()+"---"+t.getMessage() );
                    }
                });

            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Authorization failure and cancel are only logged; the user gets no message.
                Log.d(TAG, "onError " + "授权失败");

            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d(TAG, "onCancel " + "授权取消");

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which must already have set the content view for the
        // id lookups to find their views.
        ButterKnife.bind(this);

    }

    /**
     * Both spans open AgreementActivity with an int "flag" and a "url" extra: flag 0 for the user
     * agreement and flag 1 for the privacy text.
     */
    private void setupAgreementLinks() {
        //用户协议
        ClickableSpan useClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intentVersionUploadContent = new Intent(LoginActivity.this, AgreementActivity.class);
                intentVersionUploadContent.putExtra("flag", 0);
                intentVersionUploadContent.putExtra("url", "https://service.example/petbaby/html/petPhone/agreement.html");
                ActivityUtils.startActivity(intentVersionUploadContent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look: blue text with no underline, for both spans.
                ds.setColor(getResources().getColor(R.color.common_blue));
                ds.setUnderlineText(false);

            }
        };

        //隐私协议
        ClickableSpan secretClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intentVersionUploadContent = new Intent(LoginActivity.this, AgreementActivity.class);
                intentVersionUploadContent.putExtra("flag", 1);
                intentVersionUploadContent.putExtra("url", "https://test.example/shop/index.html");
                ActivityUtils.startActivity(intentVersionUploadContent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.common_blue));
                ds.setUnderlineText(false);

            }
        };
        // Without LinkMovementMethod a ClickableSpan gets no clicks, so each TextView sets it
        // before its text.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // SpanUtils builds text that is one span long, so the whole string is the link.
        tvUserAgreement.setText(new SpanUtils().append("《用户服务协议》").setClickSpan(useClickableSpan).create());

        tvSecretAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvSecretAgreement.setText(new SpanUtils().append("《有爱宠隐私保护协议》").setClickSpan(secretClickableSpan).create());

    }

}

/*
 * Runs the email-and-password sign-in screen, with a Weixin sign-in path and links to two
 * agreement pages. bindView sizes the keyboard threshold, sets up the login button colors and
 * builds the agreement links. initLazyView then installs a layout listener that slides the form up
 * while the soft keyboard is open, and prefills the email from the JSON saved under the "login"
 * preference key. The login button posts a JSON body built from the form; on a 200 reply it
 * overwrites that same "login" entry with the raw response and opens MainActivity. The Weixin path
 * first requests runtime permissions on API 23 and up, continues in onRequestPermissionsResult,
 * and posts the returned openid to a separate login endpoint.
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
import com.google.gson.Gson;
import com.hubert.tools.utils.TextUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 邮箱登录
 */
public class EmailActivity extends BaseActivity {

    /**
     * Log tag used only by the Weixin authorization callbacks; the keyboard listener logs under
     * its own tag.
     */
    private static final String TAG = "EmailActivity";
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_phone_reg)
    TextView mTvPhoneReg;
    @BindView(R.id.btn_login)
    StateButton mBtnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.tv_reg)
    TextView mTvReg;
    @BindView(R.id.content)
    AutoLinearLayout mContent;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.iv_wechat)
    ImageView mIvWechat;
    @BindView(R.id.rl_third)
    AutoLinearLayout mRlThird;
    @BindView(R.id.root)
    AutoRelativeLayout mRoot;
    @BindView(R.id.rl_phone_start)
    AutoRelativeLayout rlPhoneStart;

    private int screenHeight = 0;//屏幕高度
    /**
     * Set in bindView to screenHeight / 3, so a 1920 px screen gives 640 px; a change of the
     * scroll view's bottom edge larger than this is treated as the keyboard opening or closing.
     */
    private int keyboardThreshold = 0;//键盘判定阈值，可以适当调节
    /**
     * The same factor is passed to both LogoAnimUtils.zoomIn and zoomOut, so the shrink and the
     * restore use matching scales.
     */
    private float logoScale = 0.6f;//logo图标缩小的比例，可以适当的调节
    /**
     * Set only by the Weixin button, so onRequestPermissionsResult starts authorization only after
     * that button has asked for permissions; nothing resets it to false afterwards.
     */
    private boolean weixinPermissionRequested = false;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_secret_agreement)
    TextView tvSecretAgreement;
    @BindView(R.id.layout_agreement)
    AutoLinearLayout layoutAgreement;


    /**
     * Layout id handed to BaseActivity; every id bound below must exist in it, because
     * EmailActivity_ViewBinding looks each one up with a findRequired call.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_login_email;
    }


    /**
     * Left empty: this screen calls ApiService through HttpClient directly and uses no injected
     * presenter.
     */
    @Override
    public void setPresenter(ActivityModule presenter) {

    }


    /**
     * Initialization control
     */
    @Override
    public void bindView(View v, Bundle savedInstanceState) {
        // The window is adjusted only when FLAG_FULLSCREEN is already set; isFullScreen performs
        // the check.
        if (isFullScreen(this)) {
            WindowUtils.fitFullScreen(this);
        }
        //获取屏幕高度
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        //阈值设置为屏幕高度的1/3
        keyboardThreshold = screenHeight / 3;
        // The button starts in the muted colors. The watcher below switches it to the active
        // colors on the first edit of the email field, and nothing switches it back, even if the
        // field is later emptied.
        mBtnLogin.setBackgroundColor(getResources().getColor(R.color.bg_e6));
        mBtnLogin.setTextColor(getResources().getColor(R.color.text99));
        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mBtnLogin.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
                mBtnLogin.setTextColor(getResources().getColor(R.color.white));
            }
        });
        // The agreement spans are attached here, after the views have been bound.
        setupAgreementLinks();
    }


    /**
     * Installs the keyboard-driven form animation and prefills the email from the last saved login
     * response.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initLazyView() {
        // Returning true consumes every touch on the scroll view, so the user cannot scroll it by
        // hand; the form moves only through the translation animations below.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keyboard opening: the bottom edge moved up by more than keyboardThreshold.
                // Requiring both edges to be non-zero skips the first layout pass. Example: with a
                // threshold of 640, oldBottom 1800 and bottom 1000 give 800 > 640.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
                    Log.e("devuser", "up------>" + (oldBottom - bottom));
                    // This is how far the form's bottom sits below the new visible bottom. With
                    // mContent's bottom at 1300 and bottom at 1000, the form slides up 300 px. If
                    // the form already fits (offset <= 0), nothing moves and the bottom rows stay
                    // visible.
                    int offset = mContent.getBottom() - bottom;
                    if (offset > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(mContent, "translationY", 0.0F, -offset);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        //键盘弹起的时候压缩logo的大小
                        LogoAnimUtils.zoomIn(mLogo, logoScale, offset);
                        // INVISIBLE rather than GONE keeps the layout space of the third-party row
                        // and the agreement row reserved while they are hidden.
                        mRlThird.setVisibility(View.INVISIBLE);
                        layoutAgreement.setVisibility(View.INVISIBLE);
                    }
                }

                //监听底部地方高度,用于位移
                else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
                    Log.e("devuser", "down------>" + (bottom - oldBottom));
                    // Measured against oldBottom, which is the keyboard-open bottom, so the offset
                    // is positive whenever the opening branch moved the form. The animation runs
                    // from the current translationY back to 0, which undoes the slide even if the
                    // earlier animation was cut short.
                    int offset = mContent.getBottom() - oldBottom;
                    if (offset > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(mContent, "translationY", mContent.getTranslationY(), 0);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                        //键盘收回后，logo恢复原来大小，位置同样回到初始位置
                        LogoAnimUtils.zoomOut(mLogo, logoScale);
                        mRlThird.setVisibility(View.VISIBLE);
                        layoutAgreement.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //读取登录信息
        SpUtils spUtils = new SpUtils();
        // getString2 reads the response JSON saved by a previous successful login. The nested
        // checks skip prefilling when the entry, its data or its email is missing, and
        // StringUtils.isValid filters what remains.
        LoginBackBean loginBackBean = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
        if (loginBackBean != null) {
            if (loginBackBean.getData() != null) {
                if (loginBackBean.getData().getEmail() != null) {
                    //邮箱
                    if (StringUtils.isValid(loginBackBean.getData().getEmail())) {
                        mEtEmail.setText(loginBackBean.getData().getEmail());
                    }
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    // 窗口是否为全屏模式
    public boolean isFullScreen(Activity activity) {
        // Bitmask test: the result is true only when the FLAG_FULLSCREEN bit is set among the
        // window's layout flags, whatever other flags are also present.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * One handler serves all five views wired in EmailActivity_ViewBinding. For tv_phone_reg,
     * finish() runs before LoginActivity starts, so the two sign-in screens do not pile up on the
     * back stack.
     */
    @OnClick(value = {R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_reg, R.id.iv_wechat, R.id.tv_phone_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                bindPresenter();
                break;
            case R.id.tv_forget_pwd:  //找回密码
                ActivityUtils.startActivity(EmailActivity.this, RecoverPwdActivity.class);
                break;
            case R.id.tv_reg:  //注册
                ActivityUtils.startActivity(EmailActivity.this, RegisteredActivity.class);
                break;
            case R.id.iv_wechat:  //微信登录
                initMultiStateView();
                break;
            case R.id.tv_phone_reg:
                finish();
                startActivity(new Intent(EmailActivity.this, LoginActivity.class));
                break;
        }
    }


    /**
     * 邮箱密码登录
     */
    private void bindPresenter() {
        // The checks run in order and stop at the first failure, each with its own toast: empty
        // email, an email rejected by TextHelper.isEmail, then empty password. The request is sent
        // only when all three pass.
        if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
            ToastUtils.showShort(R.string.input_email);
        } else if (!TextHelper.isEmail(mEtEmail.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_email);
        } else if (TextUtil.isEmpty(mEtPassword.getText().toString())) {
            ToastUtils.showShort(R.string.password);
        } else {
            UserLoginRegisterBean registerBean = new UserLoginRegisterBean();
            registerBean.setUsername(mEtEmail.getText().toString());
            // The password goes out as its MD5 hex digest, not as typed, and the type field is
            // fixed to "2" for this screen.
            registerBean.setPassword(Md5Utils.md5Hex(mEtPassword.getText().toString()));
            registerBean.setType("2");
            registerBean.setDeviceId(AppInfoUtils.getDeviceId(EmailActivity.this));
            SpUtils spUtils = new SpUtils();
            registerBean.setDeviceToken(spUtils.getString2("push_token"));
            MediaType JSON = MediaType.parse("application/json");
            // Gson turns the bean into the JSON request body. enqueue is asynchronous, so the
            // result arrives only through the callback methods below.
            RequestBody body = RequestBody.create(JSON, new Gson().toJson(registerBean));
            HttpClient.getService(ApiService.class).login(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void handleFailure(Call<ResponseBody> apiCall, Response<ResponseBody> errorResult) {
                    super.handleFailure(apiCall, errorResult);
                    LogUtils.error("登录失败结果" + errorResult.message());
                }

                @Override
                public void handleError(Call<ResponseBody> apiCall, Throwable throwable) {
                    super.handleError(apiCall, throwable);
                    LogUtils.error("登录失败" + throwable.fillInStackTrace());
                }

                @Override
                public void handleSuccess(Call<ResponseBody> apiCall, Response<ResponseBody> errorResult) {
                    try {
                        // string() consumes the body, so result is kept and reused for logging,
                        // parsing and storage.
                        String result = errorResult.body().string();
                        Log.e("logcat", "登录返回结果" + result);
                        LoginBackBean json = JsonUtils.fromJsonWithLog(result, LoginBackBean.class);
                        // Success needs both code "200" and exactly this message string. Any other
                        // reply shows the server's message in a toast and leaves the user on this
                        // screen.
                        if (json.getCode().equals("200") && json.getMessage().equals("成功")) {
                            SpUtils spUtils = new SpUtils();
                            // The raw response replaces the previous "login" entry; initLazyView
                            // reads the email back from it on the next visit.
                            spUtils.clear("login");
                            spUtils.saveString("login", result);
                            ToastUtils.showShort(R.string.login_success);
                            // Finishing before starting MainActivity removes this screen from the
                            // back stack.
                            finish();
                            ActivityUtils.startActivity(new Intent(EmailActivity.this, MainActivity.class));

                        } else {
                            ToastUtils.showShort(json.getMessage());
                        }
                        LogUtils.error("登录返回结果" + errorResult.message() + result);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    /**
     * 微信登录
     */

    private void initMultiStateView() {
        weixinPermissionRequested = true;
        // On API 23 and up, authorization waits for the runtime permission dialog and continues in
        // onRequestPermissionsResult. On older versions it starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            // Request code 123 is the value matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        } else {
            authorizeWeixin(SHARE_MEDIA.WEIXIN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is not examined, so authorization starts once the dialog returns, whichever
        // permissions were granted.
        if (requestCode == 123 && weixinPermissionRequested) {
            authorizeWeixin(SHARE_MEDIA.WEIXIN);
        }
    }

    private void authorizeWeixin(SHARE_MEDIA platform) {
        // Stops with a toast when the Weixin client is not installed, before any authorization
        // starts.
        if (!UMShareAPI.get(this).isInstall(EmailActivity.this, platform)) {
            ToastUtils.showShort(R.string.install_wx);
            return;
        }
        // getPlatformInfo authorizes and returns the user's profile map in a single callback. Only
        // onComplete goes on to the server login; onError and onCancel only log.
        UMShareAPI.get(this).getPlatformInfo(EmailActivity.this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //授权开始的回调
                Log.d(TAG, "onStart 授权开始");
            }

            /**
             * @param share_media 平台名称
             * @param i 行为序号
             * @param map 返回的用户数据
             */
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //授权完成的回调
                Log.d(TAG, "onComplete 授权完成");

                //获取相关授权信息
                String uid = map.get("uid");
                String openId = map.get("openid");
                String unionId = map.get("unionid");
                String accessToken = map.get("access_token");
                String refreshToken = map.get("refresh_token");
                String expiration = map.get("expires_in");
                String name = map.get("name");
                String gender = map.get("gender");
                String profilePhoto = map.get("iconurl");

                // The profile is cached as JSON under the "weixin" key, replacing any earlier
                // entry. unionid and refresh_token are read above but are not stored.
                WeixinInfo info = new WeixinInfo();
                info.setAccess_token(accessToken);
                info.setExpires_in(expiration);
                info.setGender(gender);
                info.setIconurl(profilePhoto);
                info.setName(name);
                info.setOpenid(openId);
                info.setUid(uid);
                SpUtils spUtils = new SpUtils();
                spUtils.clear("weixin");
                spUtils.saveString("weixin", new Gson().toJson(info));
                // The server login body carries the openid together with the device id and the
                // "push_token" preference value.
                WeixinLoginBean loginBean = new WeixinLoginBean();
                loginBean.setOpenid(openId);
                loginBean.setDeviceId(AppInfoUtils.getDeviceId(EmailActivity.this));
                SpUtils spUtils1 = new SpUtils();
                loginBean.setDeviceToken(spUtils1.getString2("push_token"));
                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, new Gson().toJson(loginBean));
                HttpClient.getService(ApiService.class).wxLogin(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void handleFailure(Call<ResponseBody> apiCall, Response<ResponseBody> errorResult) {
                        super.handleFailure(apiCall, errorResult);
                        try {
                            // Reading errorBody can itself throw IOException. The inner catch lets
                            // the log line still run, with a null message in that case.
                            if (errorResult != null) {
                                String message = null;
                                try {
                                    message = errorResult.errorBody().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                LogUtils.error("微信登陆" + message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void handleError(Call<ResponseBody> apiCall, Throwable throwable) {
                        super.handleError(apiCall, throwable);
                        LogUtils.error("微信登陆" + throwable.fillInStackTrace() + "---" + throwable.getMessage());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> apiCall, Response<ResponseBody> errorResult) {
                        try {
                            if (errorResult != null) {
                                String result = errorResult.body().string();
                                LogUtils.error("微信登陆" + result);
                                LoginBackBean json = JsonUtils.parseJson(result, LoginBackBean.class);
                                // Unlike the email path, only the code is checked here. Any
                                // non-200 reply shows the server's message and opens
                                // RegisteredActivity without finishing this screen.
                                if (json.getCode().equals("200")) {

                                    SpUtils spUtils = new SpUtils();
                                    spUtils.clear("login");
                                    spUtils.saveString("login", result);
                                    ToastUtils.showShort(R.string.login_success);
                                    finish();
                                    ActivityUtils.startActivity(new Intent(EmailActivity.this, MainActivity.class));

                                } else {
                                    ToastUtils.showShort(json.getMessage());
                                    ActivityUtils.startActivity(new Intent(EmailActivity.this, RegisteredActivity.class));
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(EmailActivity.this);
    }


    /**
     * Builds each agreement label as one clickable span. Both spans open AgreementActivity with a
     * "flag" extra (0 for the user agreement, 1 for the privacy one) and a "url" extra for the
     * page.
     */
    private void setupAgreementLinks() {
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmailActivity.this, AgreementActivity.class);
                intent.putExtra("flag", 0);
                intent.putExtra("url", "https://pet.service.example/petbaby/html/petPhone/agreement.html");
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Both spans draw in common_blue with no underline, replacing the default link
                // styling.
                paint.setColor(getResources().getColor(R.color.common_blue));
                paint.setUnderlineText(false);
            }
        };
        ClickableSpan secretSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EmailActivity.this, AgreementActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("url", "https://test.service.example/shop/index.html");
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(getResources().getColor(R.color.common_blue));
                paint.setUnderlineText(false);
            }
        };
        // LinkMovementMethod is what delivers taps to a ClickableSpan; without it the label would
        // show the span but ignore taps.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreement.setText(new SpanUtils().append((CharSequence) "《用户服务协议》").setClickSpan(userSpan).create());
        tvSecretAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvSecretAgreement.setText(new SpanUtils().append((CharSequence) "《有爱宠隐私保护协议》").setClickSpan(secretSpan).create());
    }
}

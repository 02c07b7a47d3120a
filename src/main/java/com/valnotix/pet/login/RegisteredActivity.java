/*
 * Registers an account by phone number: the form checks phone, password, SMS code and the
 * agreement box, can request an SMS code, then posts the registration with an MD5-hashed password.
 * When the activity was started with a non-empty "reg_weixin" extra and the server answers code
 * "200" or "401", it chains three calls: bind the WeChat profile stored in preferences under
 * "weixin" to the returned identifier, log in with that openid, store the login JSON under "login"
 * and open MainActivity. Without that extra, a "200" result opens LoginActivity instead. It also
 * slides the form up and shrinks the logo when the layout height drops sharply, and reverses both
 * when the height comes back.
 */
package com.valnotix.pet.login;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.MainActivity;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.BindWeixinBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.login.bean.ResultBean;
import com.valnotix.pet.login.bean.UserLoginRegisterBean;
import com.valnotix.pet.login.bean.WeixinInfo;
import com.valnotix.pet.login.bean.WeixinLoginBean;
import com.valnotix.pet.update.AppInfoUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.LogoAnimUtils;
import com.valnotix.pet.util.Md5Utils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.util.WindowUtils;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.CountDownTimerUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.HttpClient;
import app.network.BaseRetrofitCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every request body here is built the same way: a bean serialized with Gson into an
 * application/json RequestBody, sent through HttpClient's ApiService, with results handled in
 * BaseRetrofitCallback overrides.
 */
public class RegisteredActivity extends BaseActivity {
    /**
     * The annotated view fields are filled by ButterKnife.bind in onCreate and are null before
     * that call.
     */
    @BindView(R.id.et_phone)
    ClearableEditText etPhone;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.rl_phone_start)
    AutoRelativeLayout rlPhoneStart;
    @BindView(R.id.et_password)
    ClearableEditText etPassword;
    @BindView(R.id.et_code)
    ClearableEditText etCode;
    @BindView(R.id.btn_register)
    StateButton mBtnRegister;
    @BindView(R.id.tv_registration_agreement)
    TextView tvAgreementInfo;
    @BindView(R.id.chbox)
    CheckBox mChbox;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_email_reg)
    TextView tvEmailReg;
    @BindView(R.id.root)
    AutoRelativeLayout root;
    @BindView(R.id.btn_code)
    Button btnCode;

    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    /**
     * Screen height in pixels, set in bindView from the display metrics.
     */
    private int screenHeight = 0;//屏幕高度
    /**
     * One third of screenHeight; a layout height change larger than this is treated as the soft
     * keyboard opening or closing. For example, a 1920 px screen gives 640.
     */
    private int keyboardThreshold = 0;//软件盘弹起高度阀值
    /**
     * The same factor is passed to both LogoAnimUtils.shrink and LogoAnimUtils.restore.
     */
    private float logoScale = 0.6f;//logo大小缩放的比例

    /**
     * Value of the "reg_weixin" extra, read in initLazyView; null when the extra is absent. A
     * non-null, non-empty value selects the WeChat binding path in register and is passed on to
     * the email registration screen.
     */
    private String weixinExtra;
    /**
     * Set to -1 when an SMS countdown starts and to 0 when the timer reports "0".
     */
    private int countdownState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * Styles the toolbar white with a black title and a back area that finishes the activity.
     * keyboardThreshold is computed before bindPresenter registers the layout listener that reads
     * it.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setText(getResources().getString(R.string.register_phone_login));
        mToolbarTitle.setTextColor(Color.BLACK);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(v -> finish());

        // The window adjustment runs only when the window carries FLAG_FULLSCREEN.
        if (isFullScreen(RegisteredActivity.this)) {
            WindowUtils.adjustFullScreen(RegisteredActivity.this);
        }
        //获取屏幕高度
        screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Integer division, e.g. 2340 / 3 = 780 px.
        keyboardThreshold = screenHeight / 3;
        bindPresenter();
    }

    /**
     * Sets up the register button colours, the agreement link text and the keyboard-driven layout
     * animation.
     */
    private void bindPresenter() {
        // The grey colours match the initially unchecked agreement box. The button stays clickable
        // either way, and register itself checks the box.
        mBtnRegister.setBackgroundColor(getResources().getColor(R.color.bg_e6));
        mBtnRegister.setTextColor(getResources().getColor(R.color.text99));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only swaps the button colours between the highlighted pair when checked and the grey
        // pair when unchecked. No request is enabled or blocked here.
        mChbox.setOnCheckedChangeListener((button, b) -> {
            if (b) {
                mBtnRegister.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
                mBtnRegister.setTextColor(getResources().getColor(R.color.white));
            } else {
                mBtnRegister.setBackgroundColor(getResources().getColor(R.color.bg_e6));
                mBtnRegister.setTextColor(getResources().getColor(R.color.text99));
            }
        });
        // A single span instance is used for both text segments, so a tap on either opens
        // AgreementActivity. updateDrawState colours the link blue and removes the default
        // underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityUtils.startActivity(new Intent(RegisteredActivity.this, AgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(getResources().getColor(R.color.common_blue));
                textPaint.setUnderlineText(false);
            }
        };
        tvAgreementInfo.setMovementMethod(LinkMovementMethod.getInstance()); //响应链接时间需要设置这个
        // In SpanUtils, each setClickSpan applies to the text appended just before it, so both
        // agreement strings become clickable.
        tvAgreementInfo.setText(new SpanUtils()
                .append(getResources().getString(R.string.register_agreement_info))
                .setClickSpan(clickableSpan)
                .append(getResources().getString(R.string.register_agreement_info_append))
                .setClickSpan(clickableSpan)
                .create());

        // Returning true consumes every touch, so the user cannot drag-scroll this view. Only the
        // translation animation below moves the form.
        scrollView.setOnTouchListener((View v, MotionEvent event) -> true);

        // Detects the keyboard from the change in the scroll view's bottom edge. The zero checks
        // skip layouts where either edge is not yet known. Example: threshold 640, bottom drops
        // from 1800 to 1000 (800 > 640) and content bottom is 1200. The form then slides up by
        // 1200 - 1000 = 200 px and the logo shrinks with the same offset.
        scrollView.addOnLayoutChangeListener((View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) -> {
            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyboardThreshold) {
                // The form moves only if its bottom would be hidden below the new visible bottom.
                if (content.getBottom() - bottom > 0) {

                    ObjectAnimator ani = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -(content.getBottom() - bottom));
                    ani.setDuration(300);
                    ani.setInterpolator(new LinearInterpolator());
                    ani.start();

                    LogoAnimUtils.shrink(logo, logoScale, content.getBottom() - bottom);
                }

            } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardThreshold) {
                //底部布局下移
                if (content.getBottom() - oldBottom > 0) {
                    // On the reverse change (bottom grows by more than the threshold), the check
                    // against oldBottom mirrors the opening condition. The animation starts from
                    // the current translation rather than a fixed value, so the form always ends
                    // at rest even if the opening slide was interrupted.
                    ObjectAnimator ani = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                    ani.setDuration(300);
                    ani.setInterpolator(new LinearInterpolator());
                    ani.start();

                    //logo回复原来大小
                    LogoAnimUtils.restore(logo, logoScale);

                }
            }
        });
    }

    /**
     * Runs after the views are bound and only captures the registration mode from the launching
     * intent.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initLazyView() {

        weixinExtra=getIntent().getStringExtra("reg_weixin");

    }

    @Override
    public void showLoading() {

    }

    /**
     * Masks the window flags and returns true only when the FLAG_FULLSCREEN bit is set.
     */
    public boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Single handler for the three bound click targets, dispatched by view id.
     */
    @OnClick({R.id.btn_code, R.id.tv_email_reg, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_code:
                initMultiStateView();
                break;
            case R.id.tv_email_reg://注册
                // Passes the same "reg_weixin" value on under the same key, so the email screen
                // receives the registration mode unchanged.
                Intent intent_phone = new Intent(RegisteredActivity.this, RegisteredEmailActivity.class);
                intent_phone.putExtra("reg_weixin",weixinExtra);
                ActivityUtils.startActivity(intent_phone);
                break;
            case R.id.btn_register:
                register();
                break;
            default:
                break;
        }
    }

    /**
     * Requests an SMS verification code for the entered phone number. The 60-second countdown on
     * the code button starts before the request is sent, so it runs whether or not the request
     * succeeds.
     */
    private void initMultiStateView() {
        // A failed format check shows the invalid-phone toast and returns before any timer or
        // request is created.
        if (!TextHelper.isMobile(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_phone);
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("手机号不能为空");
            return;
        }
        countdownState = -1;
        // Counts down 60 000 ms in 1 000 ms ticks on btnCode. The listener reacts only when the
        // tick string is exactly "0".
        CountDownTimerUtils timerForgetCode = new CountDownTimerUtils(this, btnCode, 60 * 1000, 1000, new CountDownTimerUtils.TimeListener() {
            @Override
            public void timeChange(String time) {
                if (time != null && time.equals("0")) {
                    countdownState = 0;
                }
            }
        });
        timerForgetCode.start();
        // Kept in codeTimer so the running countdown can still be reached after this method
        // returns.
        codeTimer = timerForgetCode;
        //请求验证码接口
        UserLoginRegisterBean userLoginRegisterBean = new UserLoginRegisterBean();
        // The same type "1" is sent with the code request, the registration and the WeChat bind.
        userLoginRegisterBean.setType("1");
        userLoginRegisterBean.setPhone(etPhone.getText().toString());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(userLoginRegisterBean));

        HttpClient.getService(ApiService.class).sendVerifyCode(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            // The body stream is read once with string(). If parsing returns null, an empty-result
            // toast is shown; otherwise the server's message is shown. An IOException while
            // reading is only printed.
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String json = response.body().string();
                    LogUtils.e("验证码结果" + json);
                    BaseBean resultBean = (BaseBean) JsonUtils.fromJson(json, BaseBean.class);
                    if (resultBean == null) {
                        ToastUtils.showShort(getResources().getString(R.string.empty_code_json));
                        return;
                    }
                    ToastUtils.showShort(resultBean.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            // After super handles the response, shows the HTTP status message, or a failure text
            // when the response is null.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                ToastUtils.showShort("发送短信验证码" + (response != null ? response.message() : "失败！"));
            }

            // Failures are only logged, and the countdown already started keeps running.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.e("验证码失败" + t.fillInStackTrace());
            }
        });

    }

    /**
     * Validates in a fixed order: empty phone, phone format, empty password, empty code, agreement
     * box. The first failure shows its toast and returns, so at most one message appears and
     * nothing is sent.
     */
    private void register() {

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.phone);
            return;
        }
        if (!TextHelper.isMobile(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_phone);
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.showShort(R.string.password);
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShort(R.string.vertifycode);
            return;
        }
        if (!mChbox.isChecked()) {
            ToastUtils.showShort(getString(R.string.read_agreement));
            return;
        }

        UserLoginRegisterBean regBean = new UserLoginRegisterBean();
        regBean.setPhone(etPhone.getText().toString());
        // The password goes into the request as the MD5 hex digest of the typed text, not as the
        // raw input.
        regBean.setPassword(Md5Utils.md5Hex(etPassword.getText().toString()));
        regBean.setVerifyCode(etCode.getText().toString());
        regBean.setType("1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(regBean));
        //进行注册
        HttpClient.getService(ApiService.class).register(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            // Branches on the server code string: "200" is a new registration, "401" is handled
            // separately, and any other code just shows the server message. Codes are compared as
            // strings, so a numeric field would not match.
            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    LogUtils.e("手机号注册结果" + json);
                    ResultBean resultBean = JsonUtils.parseObject(json, ResultBean.class);
                    if (resultBean.getCode().equals("200")) {
                        //绑定微信
                        String identifier = resultBean.getData().getIdentifier();
                        SpUtils spUtils = new SpUtils();
                        // The stored WeChat profile is parsed on every success, but only the
                        // binding branch below uses its icon URL, name and openid.
                        String weixin = spUtils.getString("weixin");
                        WeixinInfo weixinInfo = (WeixinInfo) JsonUtils.fromJson(weixin, WeixinInfo.class);

                        // Only a non-null, non-empty reg_weixin extra leads to binding. Otherwise
                        // this is a plain phone registration.
                        if (weixinExtra!=null&&!weixinExtra.equals("")) {

                            BindWeixinBean bindWeixinBean = new BindWeixinBean();
                            bindWeixinBean.setType("1");
                            bindWeixinBean.setHeadUrl(weixinInfo.getIconurl());
                            bindWeixinBean.setIdentifier(identifier);
                            bindWeixinBean.setNickname(weixinInfo.getName());
                            bindWeixinBean.setOpenid(weixinInfo.getOpenid());
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bindWeixinBean));
                            // Second step of the chain: the WeChat login below is sent only if the
                            // bind reply carries code "200". Any other code shows the bind message
                            // and stops.
                            HttpClient.getService(ApiService.class).bindWeixin(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                                @Override
                                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null) {
                                        try {
                                            String json = response.body().string();
                                            LogUtils.e("绑定微信结果" + json);
                                            ResultBean resultBean = (ResultBean) JsonUtils.fromJson(json, ResultBean.class);
                                            if (resultBean.getCode().equals("200")) {
                                                //请求微信登录接口
                                                WeixinLoginBean weixinLoginBean = new WeixinLoginBean();
                                                // Login uses the openid from the same stored
                                                // profile, this device's id and the push token saved
                                                // under "push_token".
                                                weixinLoginBean.setOpenid(weixinInfo.getOpenid());
                                                weixinLoginBean.setDeviceId(AppInfoUtils.getDeviceId(RegisteredActivity.this));
                                                weixinLoginBean.setDeviceToken(new SpUtils().getString("push_token"));
                                                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(weixinLoginBean));
                                                HttpClient.getService(ApiService.class).wxLogin(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                                                    @Override
                                                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        if (response != null) {
                                                            try {
                                                                String json = response.body().string();
                                                                LogUtils.e("微信登陆" + json);
                                                                //保存登录返回结果
                                                                LoginBackBean loginBackBean = (LoginBackBean) JsonUtils.fromJson(json, LoginBackBean.class);
                                                                // On login code "200", the raw response JSON
                                                                // replaces whatever was stored under "login". The
                                                                // activity finishes and then MainActivity starts, so
                                                                // back navigation does not return here.
                                                                if (loginBackBean.getCode().equals("200")) {
                                                                    new SpUtils().remove("login");
                                                                    new SpUtils().putString("login", json);
                                                                    ToastUtils.showShort(R.string.login_success);
                                                                    finish();
                                                                    startActivity(new Intent(RegisteredActivity.this, MainActivity.class));

                                                                } else {
                                                                    ToastUtils.showShort(loginBackBean.getMessage());
                                                                }
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }

                                                    // After super, reads and logs the login body. A read
                                                    // IOException is printed inside, and any other
                                                    // exception is caught by the outer try.
                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        super.onResponse(call, response);
                                                        if (response != null) {
                                                            try {
                                                                String res = null;
                                                                try {
                                                                    res = response.body().string();
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                LogUtils.e("微信登陆" + res);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();

                                                            }
                                                        }
                                                    }

                                                    // Login failures are only logged. The account stays
                                                    // registered and bound, and the user stays on this
                                                    // screen.
                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                        super.onFailure(call, t);
                                                        LogUtils.e("微信登陆" + t.fillInStackTrace() + "---" + t.getMessage());
                                                    }
                                                });
                                            } else {
                                                ToastUtils.showShort(resultBean.getMessage());
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }

                                // Delegates to the base callback, with no extra handling for the
                                // bind request.
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    super.onResponse(call, response);
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    super.onFailure(call, t);
                                }
                            });


                        } else {//普通注册
                            // Plain registration: shows the success toast, closes this screen and
                            // opens LoginActivity so the user can sign in.
                            ToastUtils.showShort(R.string.reg_success);
                            finish();
                            ActivityUtils.startActivity(new Intent(RegisteredActivity.this, LoginActivity.class));
                        }


                    } else if (resultBean.getCode().equals("401")) {
                        // For code "401", the identifier from data is used the same way. With the
                        // WeChat extra, the same bind-then-login chain runs as for "200"; without
                        // it, only the server message is shown and the screen stays open.
                        String identifier = resultBean.getData().getIdentifier();
                        SpUtils spUtils = new SpUtils();
                        String weixin = spUtils.getString("weixin");
                        WeixinInfo weixinInfo = (WeixinInfo) JsonUtils.fromJson(weixin, WeixinInfo.class);

                        if (weixinExtra!=null&&!weixinExtra.equals("")) {
                            BindWeixinBean bindWeixinBean = new BindWeixinBean();
                            bindWeixinBean.setType("1");
                            bindWeixinBean.setHeadUrl(weixinInfo.getIconurl());
                            bindWeixinBean.setIdentifier(identifier);
                            bindWeixinBean.setNickname(weixinInfo.getName());
                            bindWeixinBean.setOpenid(weixinInfo.getOpenid());
                            // Same bind request as in the "200" branch, built from the same stored
                            // profile and identifier.
                            RequestBody bindWeixinbody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bindWeixinBean));
                            HttpClient.getService(ApiService.class).bindWeixin(bindWeixinbody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                                @Override
                                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    if (response != null) {
                                        try {
                                            String json = response.body().string();
                                            LogUtils.e("绑定微信结果" + json);
                                            ResultBean resultBean = (ResultBean) JsonUtils.fromJson(json, ResultBean.class);
                                            if (resultBean.getCode().equals("200")) {
                                                //请求微信登录接口
                                                WeixinLoginBean weixinLoginBean = new WeixinLoginBean();
                                                weixinLoginBean.setOpenid(weixinInfo.getOpenid());
                                                weixinLoginBean.setDeviceId(AppInfoUtils.getDeviceId(RegisteredActivity.this));
                                                weixinLoginBean.setDeviceToken(new SpUtils().getString("push_token"));
                                                RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(weixinLoginBean));
                                                // Identical WeChat login to the "200" branch. On
                                                // success it stores "login", finishes and opens
                                                // MainActivity.
                                                HttpClient.getService(ApiService.class).wxLogin(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                                                    @Override
                                                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        if (response != null) {
                                                            try {
                                                                String json = response.body().string();
                                                                LogUtils.e("微信登陆" + json);
                                                                //保存登录返回结果
                                                                LoginBackBean loginBackBean = (LoginBackBean) JsonUtils.fromJson(json, LoginBackBean.class);
                                                                if (loginBackBean.getCode().equals("200")) {
                                                                    new SpUtils().remove("login");
                                                                    new SpUtils().putString("login", json);
                                                                    ToastUtils.showShort(R.string.login_success);
                                                                    finish();
                                                                    startActivity(new Intent(RegisteredActivity.this, MainActivity.class));

                                                                } else {
                                                                    ToastUtils.showShort(loginBackBean.getMessage());
                                                                }
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                        super.onResponse(call, response);
                                                        if (response != null) {
                                                            try {
                                                                String res = null;
                                                                try {
                                                                    res = response.body().string();
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }

                                                                LogUtils.e("微信登陆" + res);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();

                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                        super.onFailure(call, t);
                                                        LogUtils.e("微信登陆" + t.fillInStackTrace() + "---" + t.getMessage());
                                                    }
                                                });
                                            } else {
                                                ToastUtils.showShort(resultBean.getMessage());
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    super.onResponse(call, response);
                                }

                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                    super.onFailure(call, t);
                                }
                            });

                        }else {
                            // Without the WeChat extra, a "401" result leaves the user here with
                            // the server's message.
                            ToastUtils.showShort(resultBean.getMessage());
                        }


                    } else {
                        // Any other code ends the flow with the server's message and no
                        // navigation.
                        ToastUtils.showShort(resultBean.getMessage());

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // After super, logs the HTTP status message of the registration reply.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                LogUtils.e("手机号注册结果" + response.message());

            }

            // Network failure of the registration is only logged. No toast is shown and the form
            // keeps its input.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.e("手机号注册失败" + t.fillInStackTrace());
            }
        });

    }

    /**
     * Binds the annotated view fields and the onViewClicked handler to this activity after
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}

/*
 * Lets the user attach an email to the saved third-party profile. The user types an email,
 * requests a verification code for it, then submits the email and code to the bindWeixin service.
 * bindView styles the toolbar and works out the keyboard threshold from the screen height.
 * initLazyView locks the scroll view, slides the form when the keyboard opens or closes, and loads
 * the two saved JSON records. Clicks go through onViewClicked to bindPresenter (send code) or
 * initMultiStateView (bind). weixinInfo and loginBack are set only in initLazyView, and the bind
 * request reads both.
 */
package com.valnotix.pet.login;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.ActivityModule;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.BindWeixinBean;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.login.bean.ResultBean;
import com.valnotix.pet.login.bean.UserLoginRegisterBean;
import com.valnotix.pet.login.bean.WeixinInfo;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.LogoAnimUtils;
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

import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import app.api.ApiService;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description: 绑定第三方邮箱
 */
public class BindingThirdEmailActivity extends BaseActivity {


    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_phone_start)
    TextView tvPhoneStart;
    @BindView(R.id.rl_phone_start)
    AutoRelativeLayout rlPhoneStart;
    @BindView(R.id.et_phone)
    ClearableEditText etPhone;
    @BindView(R.id.tv_email_reg)
    TextView tvEmailReg;
    @BindView(R.id.tv_registration_agreement)
    TextView tvAgreementInfo;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.root)
    AutoRelativeLayout root;
    /**
     * Display height in pixels, read once in bindView; it is used only to derive
     * keyboardThreshold.
     */
    private int screenHeight = 0;
    @BindView(R.id.et_code)
    ClearableEditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    /**
     * A layout bottom has to jump by more than this many pixels to count as the keyboard opening
     * or closing; it stays 0 until bindView runs.
     */
    private int keyboardThreshold = 0;
    /**
     * The shrink and restore calls both get this same factor, so the logo returns to the size it
     * started at.
     */
    private float logoScaleFactor = 0.6f;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;
    @BindView(R.id.toolbar_back)
    AutoRelativeLayout mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_txt)
    TextView mToolbarTxt;
    @BindView(R.id.toolbar_txt_more)
    TextView mToolbarTxtMore;
    @BindView(R.id.toolbar)
    AutoToolbar mToolbar;
    @BindView(R.id.btn_register)
    StateButton mBtnRegister;
    /**
     * Set to -1 when a countdown starts and to 0 when the timer reports "0"; no other value is
     * written here.
     */
    private int countdownState;

    /**
     * Third-party profile parsed from the "weixin" preference; it supplies the avatar URL, name
     * and openid for the bind request.
     */
    private WeixinInfo weixinInfo;
    /**
     * Saved login response; only its data identifier is sent with the bind request.
     */
    private LoginBackBean loginBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_third_email;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        //加载Toolbar
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        // The toolbar's back area just closes this screen and does no other cleanup.
        mToolbarBack.setOnClickListener(view1 -> finish());
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText(getResources().getString(R.string.binding_email));

        // Window adjustment happens only when FLAG_FULLSCREEN is set on this activity's window.
        if (isFullScreen(this)) {
            WindowUtils.adjustFullScreen(this);
        }

        screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        // Example: a 1920-pixel-tall screen gives a threshold of 640, so the scroll view's bottom
        // must move more than 640 pixels in one layout pass.
        keyboardThreshold = screenHeight / 3;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initLazyView() {

        // Consuming every touch stops manual scrolling, so the form moves only through the
        // translationY animations below.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 拦截触摸，禁止手动滚动
                return true;
            }
        });

        // Each layout pass compares the scroll view's old and new bottom. A zero on either side,
        // as on the first layout, is skipped, and only a change larger than keyboardThreshold
        // counts as the keyboard appearing or vanishing.
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //old是改变前的左上右下坐标点值，没有old的是改变后的左上右下坐标点值
                //现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
                    //软键盘弹起
                    //计算content需要移动的距离
                    int offset = content.getBottom() - bottom;
                    // Example: content bottom 1500 and new scroll view bottom 1100 give an offset
                    // of 400, so content slides from 0 to -400. If content already fits above the
                    // keyboard, the offset is 0 or less and nothing moves.
                    if (offset > 0) {
                        //开启移动动画
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", 0, -offset);
                        // Both directions use the same 300 ms linear timing, so the logo and form
                        // motions match when opening and closing.
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        // The logo shrinks by the same offset the form moved, so the two stay in
                        // step.
                        LogoAnimUtils.shrink(logo, logoScaleFactor, offset);
                    }
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
                    //软键盘收起
                    int offset = content.getBottom() - oldBottom;
                    // The closing branch measures against the old, shorter bottom, so it animates
                    // back only when content had actually been pushed up. It starts from the
                    // current translationY rather than from -offset.
                    if (offset > 0) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();
                        LogoAnimUtils.restore(logo, logoScaleFactor);
                    }
                }
            }
        });

        // Both records are read fresh from SpUtils each time initLazyView runs; changes saved
        // later are not picked up until it runs again.
        weixinInfo = JsonUtils.parseJson(new SpUtils().getString2("weixin"), WeixinInfo.class);
        loginBack = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);


    }

    @Override
    public void showLoading() {

    }

    /**
     * 判断当前页面是否为全屏
     */
    public boolean isFullScreen(Activity activity) {
        // FLAG_FULLSCREEN is the 1024 bit, so masking flags with it and comparing to 1024 is true
        // only when that bit is set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 1024;
    }


    /**
     * Four views are routed here, but rl_phone_start has no case, so its clicks fall into default
     * and do nothing.
     */
    @OnClick({R.id.tv_email_reg, R.id.btn_register, R.id.btn_code, R.id.rl_phone_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_email_reg:
                // With the second argument true, ActivityUtils finishes every activity above
                // BindingThirdActivity and BindingThirdActivity itself.
                ActivityUtils.finishToActivity(BindingThirdActivity.class, true);
                break;
            case R.id.btn_register:
                //绑定
                initMultiStateView();
                break;
            case R.id.btn_code:
                //验证码
                bindPresenter();
                break;
            default:
                break;
        }
    }

    /**
     * 验证码
     */
    private void bindPresenter() {

        // The email is checked in two steps: empty, then format. Either failure shows a toast and
        // sends nothing, and no countdown starts.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.empty_email);
        } else if (!TextHelper.isEmail(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_email);
        } else {
            // Marks a countdown as running before the timer is created. The callback below resets
            // it when the displayed time reaches "0".
            countdownState = -1;
            codeTimer = new CountDownTimerUtils(
                    this,
                    btnCode,
                    60000,
                    1000,
                    time -> {
                        // The callback may pass null, so the string is compared only after a null
                        // check.
                        if (time != null && time.equals("0")) {
                            countdownState = 0;
                        }
                    }
            );
            codeTimer.start();

            UserLoginRegisterBean userLoginBean = new UserLoginRegisterBean();
            // Type "1" goes with the email placed in the phone field; the bind request uses the
            // same type and field.
            userLoginBean.setType("1");
            userLoginBean.setPhone(etPhone.getText().toString());

            //将要传递的参数装入MediaType中转成Json并以String的形式传递
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(userLoginBean));

            // The request is queued asynchronously. The countdown has already started, so the
            // button counts down even if the send fails.
            HttpClient.getService(ApiService.class)
                    .sendVerifyCode(body)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.onResponse(call, response);
                            // response.message() is the HTTP status text, so the toast shows that
                            // text rather than the server's JSON message. The fallback covers only
                            // a null response.
                            ToastUtils.showShort("发送短信验证码" + (response != null ? response.message() : "失败！"));
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            super.onFailure(call, t);
                            LogUtils.error("验证码失败" + t.fillInStackTrace());
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                            //请求成功
                            try {
                                // The body stream can be read only once; an IOException here is
                                // printed and no toast is shown.
                                String head = response.body().string();
                                LogUtils.error("验证码结果" + head);

                                // A body that does not parse into BaseBean gives null and the
                                // empty_code_json toast; otherwise the server's message is shown.
                                BaseBean loginBean = JsonUtils.parseJson(head, BaseBean.class);
                                if (loginBean == null) {
                                    ToastUtils.showShort(getResources().getString(R.string.empty_code_json));
                                } else {
                                    ToastUtils.showShort(loginBean.getMessage());
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Checks the email for emptiness, then format, then that a code was entered. It then posts the
     * saved profile, login identifier, email and code to bindWeixin.
     */
    private void initMultiStateView() {

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.empty_email);
        } else if (!TextHelper.isEmail(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_email);
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShort(R.string.vertifycode);
        } else {
            // Avatar URL, nickname and openid come from weixinInfo, and the identifier from
            // loginBack's data, all loaded in initLazyView.
            BindWeixinBean bindWeixinBean = new BindWeixinBean();
            bindWeixinBean.setType("1");
            bindWeixinBean.setHeadUrl(weixinInfo.getIconurl());
            bindWeixinBean.setIdentifier(loginBack.getData().getIdentifier());
            bindWeixinBean.setNickname(weixinInfo.getName());
            bindWeixinBean.setOpenid(weixinInfo.getOpenid());
            // The email goes in the phone field, as the code request above sends it.
            bindWeixinBean.setPhone(etPhone.getText().toString());
            bindWeixinBean.setVerifyCode(etCode.getText().toString());

            //将要传递的参数装入MediaType中转成Json并以String的形式传递
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bindWeixinBean));
            HttpClient.getService(ApiService.class)
                    .bindWeixin(body)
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
                            if (response != null) {
                                try {
                                    // The response is read once as a string, logged, then parsed
                                    // into ResultBean.
                                    String head = response.body().string();
                                    LogUtils.error("绑定微信结果" + head);
                                    ResultBean bean = JsonUtils.parseJson(head, ResultBean.class);

                                    // Only code "200" closes the screen. The server message is
                                    // toasted in every case, since finish() does not stop the rest
                                    // of this method.
                                    if (bean.getCode().equals("200")) {
                                        finish();
                                    }
                                    ToastUtils.showShort(bean.getMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so every required id must already be inflated into
        // the window by then or the lookup throws.
        ButterKnife.bind(this);
    }
}

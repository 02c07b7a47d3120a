/*
 * Links a WeChat login to a phone number. The user enters a phone number and taps the code button,
 * which starts a 60-second countdown on that button and posts the number to sendVerifyCode. The
 * user then submits the phone number and SMS code, together with the WeChat profile and login
 * identifier loaded from SpUtils JSON in initLazyView, to bindWeixin, and the screen closes when
 * the server code is "200". A layout listener on the scroll view treats a large change in its
 * bottom edge as the keyboard opening or closing, then slides the form and rescales the logo to
 * match. It reads keyboardThreshold, which bindView sets.
 */
package com.valnotix.pet.login;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.valnotix.pet.util.LogoAnimUtils;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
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
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 绑定第三方账号
 */

public class BindingThirdActivity extends BaseActivity {


    /**
     * Display height in pixels, set in bindView; its only use here is to derive keyboardThreshold.
     */
    private int screenHeight = 0;
    // 判断键盘弹出的高度阈值
    private int keyboardThreshold = 0;
    /**
     * Set to -1 when a code countdown starts and to 0 when the timer reports "0"; it is only
     * written in this class.
     */
    private  int countdownState;

    /**
     * The same factor is passed to both LogoAnimUtils.scaleDown and scaleUp when the keyboard
     * opens and closes.
     */
    private  float logoScale=0.6f;
    @BindView(R.id.top_left_img)
    ImageView mTopLeftImg;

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
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.root)
    AutoRelativeLayout root;
    @BindView(R.id.et_code)
    ClearableEditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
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
    //微信回调信息
    private WeixinInfo weixinInfo;
    /**
     * Parsed from the stored "login" JSON; only its data identifier is sent in the bind request.
     */
    private LoginBackBean loginBackBean;
    @BindView(R.id.btn_register)
    StateButton mBtnRegister;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_third;
    }


    @Override
    public void setPresenter(ActivityModule activityModule) {
    }

    /**
     * Styles the toolbar white with a black title and a back area that finishes the screen, then
     * caches the keyboard threshold.
     */
    @Override
    public void bindView(View view, Bundle bundle) {
        setStatusBarColor2(R.color.white);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(view1 -> finish());
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText(getResources().getString(R.string.binding_phone));

        // The translucent status bar is applied only when the window has the fullscreen flag.
        if (isFullScreen(this)) {
            WindowUtils.setTranslucentStatus(this);
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        // For example, heightPixels 1920 gives 640, so the scroll view has to shrink or grow by
        // more than 640 px to count as the keyboard opening or closing.
        keyboardThreshold = screenHeight / 3;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initLazyView() {


        // Returning true consumes every touch that reaches the ScrollView itself, so the user
        // cannot drag-scroll it; the form moves only through the keyboard animation below.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //监听键盘事件
        scrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Keyboard shown: the bottom shrank by more than the threshold, and zero bottoms
                // (before a first layout) are skipped. Example: oldBottom 1800 and bottom 1000
                // give a change of 800, which is more than 640; if content's bottom is 1200,
                // offset is 200 and the form slides up by 200 px.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
                    int offset = content.getBottom() - bottom;
                    if (offset > 0) {
                        // Animates linearly from 0 to -offset over 300 ms, so content's bottom
                        // lines up with the new visible bottom.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -offset);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();

                        LogoAnimUtils.scaleDown(logo,logoScale,offset);
                    }
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
                    int offset = content.getBottom() - oldBottom;
                    if (offset > 0) {
                        // Starts from the current translation rather than -offset, so the form
                        // returns smoothly to its laid-out position even mid-animation.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                        animator.setDuration(300);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.start();

                        LogoAnimUtils.scaleUp(logo,logoScale);
                    }
                }

            }
        });

        // Both objects are later dereferenced in initMultiStateView without null checks, so JSON
        // must be stored under "weixin" and "login" before the user submits.
        weixinInfo=JsonUtils.parseJson(new SpUtils().getString2("weixin"),WeixinInfo.class);
        loginBackBean= JsonUtils.parseJson(new SpUtils().getString2("login"),LoginBackBean.class);
    }

    @Override
    public void showLoading() {

    }
    /**
     * Masks the window flags with FLAG_FULLSCREEN and returns true only when that bit is set.
     */
    public boolean isFullScreen(Activity act) {
        WindowManager.LayoutParams params = act.getWindow().getAttributes();
        int flagA = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        int flagB = params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (flagA == flagB) {
            return true;
        }
        return false;
    }



    /**
     * rl_phone_start is bound here but has no case in the switch, so clicking it does nothing.
     */
    @OnClick({R.id.btn_code, R.id.tv_email_reg, R.id.btn_register, R.id.rl_phone_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code://获取短信验证码

                bindPresenter();
                break;
            case R.id.tv_email_reg://邮箱绑定
                // Uses the true flag to include BindingThirdEmailActivity itself when finishing
                // activities back to it.
                ActivityUtils.finishToActivity(BindingThirdEmailActivity.class,true);
                break;
            case R.id.btn_register://提交

                initMultiStateView();

                break;
        }
    }


    /**
     * 发送验证码准备
     */
    private void bindPresenter() {
        // The phone format check runs before the emptiness check.
        if (!TextHelper.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_phone);

        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.showShort("手机号不能为空");
        } else {
            countdownState=-1;
           final CountDownTimerUtils [] countDownTimerUtils=new CountDownTimerUtils[1];
            // The timer ticks once per 1000 ms for 60000 ms on btnCode, and the listener records
            // the end when the tick text is "0".
            countDownTimerUtils[0]=new CountDownTimerUtils(BindingThirdActivity.this, btnCode, 60000, 1000, new CountDownTimerUtils.TimeListener() {
                @Override
                public void timeChange(String time) {
                    if(time!=null&&time.equals("0")){
                        countdownState=0;
                    }
                }
            });
            // The countdown starts before the request is sent, so it runs whether or not the SMS
            // request succeeds.
            countDownTimerUtils[0].start();
            codeTimer = countDownTimerUtils[0];
            UserLoginRegisterBean registerBean = new UserLoginRegisterBean();
            // Type "1" and the phone number are serialized by Gson into the JSON body.
            registerBean.setType("1");
            registerBean.setPhone(etPhone.getText().toString());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(registerBean));

            HttpClient.getService(ApiService.class)
                    .sendVerifyCode(requestBody)
                    .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                        @Override
                        public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                            super.handleFailure(call, response);
                            // Shows the HTTP status message, or a failure text when there is no
                            // response.
                            ToastUtils.showShort("发送短信验证码" + (response != null ? response.message() : "失败！"));
                        }

                        @Override
                        public void handleError(Call<ResponseBody> call, Throwable t) {
                            super.handleError(call, t);
                            LogUtils.e("验证码失败" + t.fillInStackTrace());
                        }

                        @Override
                        public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {

                            try {
                                // The body is read once as a string. An IOException is only
                                // printed, and a null BaseBean produces the empty_code_json toast
                                // instead of the server message.
                                String msgs = response.body().string();
                                LogUtils.e("验证码结果" + msgs);
                                BaseBean baseBean = JsonUtils.parseJson(msgs,BaseBean.class);
                                if (baseBean ==null) {
                                    ToastUtils.showShort(getResources().getString(R.string.empty_code_json));
                                } else {
                                    ToastUtils.showShort(baseBean.getMessage());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * 绑定微信账号
     */
    private void initMultiStateView() {

        // Checks run in order: empty phone, bad phone format, then empty code; only the first
        // failure is shown.
        if (etPhone.getText().toString().isEmpty()) {
            ToastUtils.showShort(R.string.phone);
        } else if (!TextHelper.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_phone);
        } else if (etCode.getText().toString().isEmpty()) {
            ToastUtils.showShort(R.string.vertifycode);
        } else {


            // The request combines the WeChat avatar URL, nickname and openid with the stored
            // login identifier, the phone number and the SMS code, and uses type "1".
            BindWeixinBean bindWeixinBean=new BindWeixinBean();
            bindWeixinBean.setType("1");
            bindWeixinBean.setHeadUrl(weixinInfo.getIconurl());
            bindWeixinBean.setIdentifier(loginBackBean.getData().getIdentifier());
            bindWeixinBean.setNickname(weixinInfo.getName());
            bindWeixinBean.setOpenid(weixinInfo.getOpenid());
            bindWeixinBean.setPhone(etPhone.getText().toString());
            bindWeixinBean.setVerifyCode(etCode.getText().toString());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bindWeixinBean));
            HttpClient.getService(ApiService.class).bindWeixin(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null) {
                        try {
                            String msgs = response.body().string();
                            LogUtils.e("绑定微信结果" + msgs);
                            ResultBean resultBean = JsonUtils.parseJson(msgs,ResultBean.class);
                            // Only the code "200" closes the screen, but the server message is
                            // shown as a toast in both cases.
                            if(resultBean.getCode().equals("200")){
                                finish();
                            }
                            ToastUtils.showShort(resultBean.getMessage());

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Errors and failures are left entirely to BaseRetrofitCallback; no toast is shown
                // here.
                @Override
                public void handleError(Call<ResponseBody> call, Throwable t) {
                    super.handleError(call, t);
                }

                @Override
                public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.handleFailure(call, response);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // View binding happens after super.onCreate, which is when the
        // BindingThirdActivity_ViewBinding constructor fills the @BindView fields and click
        // handlers.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}

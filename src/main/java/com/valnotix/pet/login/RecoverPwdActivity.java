/*
 * Lets a user who forgot a password recover it by phone. The number is checked on the device, a
 * code is requested, and the typed code is checked by the server before ResetPwdActivity opens.
 * bindView styles the toolbar and holds the next button disabled until the code field gets text.
 * onViewClicked sends btn_code to bindPresenter, which starts a countdown and posts
 * sendVerifyCode, and sends btn_next to initMultiStateView, which posts verifyCode. Both requests
 * send a UserLoginRegisterBean with type "1" as JSON, and results come back as toasts and LogUtils
 * entries.
 */
package com.valnotix.pet.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiService;
import app.di.ActivityModule;
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.UserLoginRegisterBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.CountDownTimerUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearableEditText etPhone;
    @BindView(R.id.et_code)
    ClearableEditText etCode;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.tv_back_way)
    TextView mTvBackWay;
    @BindView(R.id.btn_next)
    StateButton btnNext;
    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.root)
    AutoLinearLayout root;
    /**
     * Holds -1 from the moment a code request starts its countdown until the tick listener reports
     * "0", when it becomes 0.
     */
    private int countdownState;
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

    @Override
    public void showLoading() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recoverpwd;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    /**
     * Makes the toolbar white with a black title and makes the back area close the screen. The
     * next button starts grey and disabled until a code is typed.
     */
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(v -> finish());
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText(getResources().getString(R.string.forget_pwd_title));
        btnNext.setEnabled(false);
        btnNext.setBackgroundColor(getResources().getColor(R.color.bg_e6));
        // Only afterTextChanged acts. It recolours btnNext from the code field's content after
        // each edit.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field brings back the grey colours without calling setEnabled, so a
                // button enabled earlier stays clickable. An empty code is then caught by
                // initMultiStateView.
                if (TextUtils.isEmpty(s)) {
                    btnNext.setTextColor(getResources().getColor(R.color.text99));
                    btnNext.setBackgroundColor(getResources().getColor(R.color.bg_e6));


                } else {
                    btnNext.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
                    btnNext.setTextColor(getResources().getColor(R.color.white));

                    // The first non-empty edit turns on the button that bindView disabled.
                    btnNext.setEnabled(true);

                }
            }
        });

    }

    @Override
    public void initLazyView() {

    }

    /**
     * Clicks come through the binding's debouncing listeners, and the switch chooses the action
     * from the clicked view's id.
     */
    @OnClick({R.id.btn_code, R.id.tv_back_way, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                bindPresenter();
                break;
            case R.id.tv_back_way:
                // This screen is finished first, then an intent for RecoverEmailPwdActivity goes
                // to ActivityUtils.startActivity, which is the mirror of the same case there.
                finish();
                ActivityUtils.startActivity(new Intent(this, RecoverEmailPwdActivity.class));
                break;
            case R.id.btn_next:
                initMultiStateView();
                break;
        }
    }

    /**
     * Validates the number, starts the resend countdown on btnCode and queues sendVerifyCode. The
     * call returns at once, and the reply is handled in the callback methods.
     */
    private void bindPresenter() {
        // A number that TextHelper.isPhone rejects ends the method with a toast, before any
        // countdown or request.
        if (!TextHelper.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_phone);
            return;
        }
        // -1 while the countdown runs. The listener sets 0 when a tick reports "0".
        countdownState = -1;
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(this, btnCode, 60000, 1000, new CountDownTimerUtils.TimeListener() {
            @Override
            public void timeChange(String time) {
                if (time != null && time.equals("0")) {
                    countdownState = 0;
                }
            }
        });

        // The countdown starts before the request is queued, so it keeps running whether or not
        // the send works.
        mCountDownTimerUtils.start();
        codeTimer = mCountDownTimerUtils;

        // Type "1" goes with a phone number, while the email screen sends "2" with an address. The
        // code field may still be empty when this request is built.
        UserLoginRegisterBean userLoginRegisterBean = new UserLoginRegisterBean();
        userLoginRegisterBean.setType("1");
        userLoginRegisterBean.setVerifyCode(etCode.getText().toString());
        userLoginRegisterBean.setPhone(etPhone.getText().toString());

        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json"), new Gson().toJson(userLoginRegisterBean));
        HttpClient.getService(ApiService.class)
                .sendVerifyCode(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                        super.onResponse(apiCall, response);
                        // A null response gives the "failed" suffix. Otherwise the value of
                        // response.message() is appended.
                        ToastUtils.showShort("发送短信验证码" + (response != null ? response.message() : "失败！"));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> apiCall, Throwable t) {
                        super.onFailure(apiCall, t);
                        // Failures are only logged, and the user gets no toast for them.
                        LogUtils.error("验证码失败" + t.fillInStackTrace());
                    }

                    // Reached through BaseRetrofitCallback; this file never calls it directly.
                    @Override
                    public void handleSuccess(Call<ResponseBody> apiCall, Response<ResponseBody> response) {

                        try {
                            // The whole body is read into one string, and the body cannot be read
                            // this way a second time.
                            String json = response.body().string();
                            LogUtils.error("验证码结果" + json);
                            // If parsing gives null, the user sees the empty_code_json text;
                            // otherwise the server's message is shown as it comes.
                            BaseBean baseBean = JsonUtils.parseJson(json, BaseBean.class);
                            if (baseBean == null) {
                                ToastUtils.showShort(getResources().getString(R.string.empty_code_json));

                            } else {
                                ToastUtils.showShort(baseBean.getMessage());

                            }

                        } catch (IOException e) {
                            // An IOException while reading the body is only printed; ToastUtils gets
                            // nothing.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Validates the number and the code, then asks the server to check the code. Only a reply with
     * code "200" and the success string opens ResetPwdActivity.
     */
    private void initMultiStateView() {
        if (!TextHelper.isPhone(etPhone.getText().toString())) {
            ToastUtils.showShort(R.string.invalid_phone);
            return;
        }
        // Runs after the phone check, so a bad number is reported first even when the code is also
        // empty.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtils.showShort(R.string.vertifycode);
            return;
        }

        UserLoginRegisterBean userLoginRegisterBean = new UserLoginRegisterBean();
        userLoginRegisterBean.setPhone(etPhone.getText().toString());
        userLoginRegisterBean.setVerifyCode(etCode.getText().toString());
        userLoginRegisterBean.setType("1");

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(userLoginRegisterBean));
        HttpClient.getService(ApiService.class)
                .verifyCode(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> apiCall, Response<ResponseBody> response) {
                        super.onResponse(apiCall, response);
                        // Logs only the HTTP status message; moving on is decided in
                        // handleSuccess.
                        LogUtils.error("结果" + response.message());

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> apiCall, Throwable t) {
                        super.onFailure(apiCall, t);
                        LogUtils.error("失败" + t.fillInStackTrace());

                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> apiCall, Response<ResponseBody> response) {

                        try {
                            String json = response.body().string();
                            BaseBean token = JsonUtils.parseJson(json, BaseBean.class);
                            if (token != null) {
                                // Both values must match. For example, a "200" code paired with
                                // any other message goes to the else branch and shows the code and
                                // message separated by a tab.
                                if (token.getCode().equals("200") && token.getMessage().equals(getString(R.string.success))) {
                                    Intent intent = new Intent(RecoverPwdActivity.this, ResetPwdActivity.class);
                                    // state 0 with the phone number as username marks the phone
                                    // path; the email screen sends 1. The fields are read when the
                                    // reply arrives, so edits made while the request was pending
                                    // are what get passed on.
                                    intent.putExtra("state", 0);
                                    intent.putExtra("code", etCode.getText().toString());
                                    intent.putExtra("username", etPhone.getText().toString());
                                    ActivityUtils.startActivity(intent);
                                } else {
                                    ToastUtils.showShort(token.getCode() + "\t" + token.getMessage());
                                }
                            }
                            // The raw reply is logged after the branch, even when parsing gave
                            // null and nothing was shown.
                            LogUtils.error("结果" + json);

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields and click listeners for this activity, searching its window's
        // decor view.
        ButterKnife.bind(this);
    }
}

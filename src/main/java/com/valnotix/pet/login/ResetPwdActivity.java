/*
 * Lets a user who has already passed a verification step set a new password and submit it to the
 * server. bindView reads the account name, the verification code and a mode flag from the
 * launching Intent, and text watchers on the two password fields recolor the finish button. A
 * click validates the fields, builds a JSON request and posts it with Retrofit. The reply is
 * parsed into a BaseBean, and only a matching success code and message moves on, to the phone or
 * email login screen depending on the mode.
 */
package com.valnotix.pet.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.BaseBean;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.UserLoginRegisterBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.Md5Utils;
import com.valnotix.pet.widget.ClearableEditText;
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
 * 重置密码
 */
public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.root)
    AutoLinearLayout root;
    @BindView(R.id.et_new_pwd)
    ClearableEditText etNewPwd;
    @BindView(R.id.et_again_pwd)
    ClearableEditText etAgainPwd;
    @BindView(R.id.btn_finish)
    StateButton btnFinish;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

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
    /**
     * 判断是邮箱还是手机号
     */
    private int state;
    /**
     * username is a phone number or an email address, as chosen by state; both it and code come
     * from the Intent and go straight into the request.
     */
    private String username;
    private String code;

    @Override
    public void showLoading() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpwd;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.white);
        mTopLeftImg.setImageResource(R.drawable.image_topbar_back);
        mToolbarBack.setOnClickListener(v -> finish());
        // 替换TAOLBAR;背景颜色
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        mToolbarTitle.setTextColor(Color.BLACK);
        mToolbarTitle.setText(getResources().getString(R.string.reset_pwd_title));


        // A missing extra gives -1, which matches neither request branch in onViewClicked, so that
        // request carries no type, phone or email. Missing strings stay null.
        state = getIntent().getIntExtra("state", -1);
        username = getIntent().getStringExtra("username");
        code = getIntent().getStringExtra("code");
        // The finish button's colors show only whether the repeat field is empty, not whether it
        // matches the first field; a mismatch is caught on click instead.
        etAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etNewPwd.getText().toString().equals(s.toString())) {
                }
                if (TextUtils.isEmpty(s)){
                    btnFinish.setBackgroundColor(getResources().getColor(R.color.bg_e6));
                    btnFinish.setTextColor(getResources().getColor(R.color.text99));
                }else{
                    btnFinish.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
                    btnFinish.setTextColor(getResources().getColor(R.color.white));
                }

            }
        });


        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etAgainPwd.getText().toString().equals(s.toString())) {
                }
            }
        });
        // INVISIBLE keeps the message's layout space, so showing it later does not shift the other
        // views.
        tvMsg.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initLazyView() {

    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        Log.e("logcat","进入重置密码");
        // The repeat field is checked before the new one, and both share one toast, so a user with
        // both fields empty sees a single message. The equality test runs only once both fields
        // hold text.
        if (TextUtils.isEmpty(etAgainPwd.getText().toString())) {
            ToastUtils.showShort(R.string.old_pad_info);
            return;
        }
        if (TextUtils.isEmpty(etNewPwd.getText().toString())) {
            ToastUtils.showShort(R.string.old_pad_info);
            return;
        }
        if (!etAgainPwd.getText().toString().equals(etNewPwd.getText().toString())) {
            tvMsg.setVisibility(View.VISIBLE);
            return;
        }
        tvMsg.setVisibility(View.INVISIBLE);
        UserLoginRegisterBean userLoginRegisterBean = new UserLoginRegisterBean();
        // State 0 sends type "1" with the name as the phone number; state 1 sends type "2" with it
        // as the email.
        if (state == 0) {//忘记手机号
            userLoginRegisterBean.setType("1");
            userLoginRegisterBean.setPhone(username);
        } else if (state == 1) {
            userLoginRegisterBean.setType("2");
            userLoginRegisterBean.setEmail(username);
        }
        userLoginRegisterBean.setVerifyCode(code);
        // Only the MD5 hex digest is sent. It is taken from the repeat field, which equals the new
        // field after the check above.
        userLoginRegisterBean.setPassword(Md5Utils.md5Hex(etAgainPwd.getText().toString()));
        //转成JSON字符串
        Gson gson = new Gson();
        String json = gson.toJson(userLoginRegisterBean);
        // The bean is serialised with Gson and posted as a raw application/json body, not as form
        // fields.
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("application/json"), json);
        ApiService apiService = HttpClient.getService(ApiService.class);
        apiService.resetPassword(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                LogUtils.error("重置密码结果" + response.message());
                Log.e("logcat","重置密码结果" + response.message());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                super.onFailure(call, t);
                LogUtils.error("重置密码结果失败" + t.fillInStackTrace());
                Log.e("logcat","重置密码结果失败" + t.fillInStackTrace());
            }

            @Override
            public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The body is a one-shot stream read fully into a string here. A read error is
                    // caught below and only printed, so the screen stays as it is.
                    String s = response.body().string();
                    LogUtils.error("重置密码结果" + s);
                    BaseBean base = JsonUtils.parseJson(s, BaseBean.class);
                    if (base == null) {
                        ToastUtils.showShort(R.string.err_msg3);
                        return;
                    }
                    // Success needs both code "200" and a message equal to the app's localized
                    // success string. A reply with different wording falls through to a toast
                    // showing the code and the message.
                    if (base.getCode().equals("200") && base
                            .getMessage().equals(getString(R.string.success))) {
                        // Phone mode returns to LoginActivity; every other state, including -1,
                        // goes to EmailActivity. This screen finishes in both cases.
                        if(state==0) {
                            Intent intent = new Intent(ResetPwdActivity.this, LoginActivity.class);
                            ActivityUtils.startActivity(intent);
                            finish();
                        }else{
                            Intent intent = new Intent(ResetPwdActivity.this, EmailActivity.class);
                            ActivityUtils.startActivity(intent);
                            finish();
                        }
                    } else {
                        ToastUtils.showShort(base.getCode() + "\t" + base.getMessage());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the annotated fields and the btn_finish handler through
        // ResetPwdActivity_ViewBinding, after the base onCreate has run.
        ButterKnife.bind(this);
    }
}

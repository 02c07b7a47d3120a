/*
 * Lets a signed-in user attach a phone number or an email address to the account. The "state"
 * intent extra picks the mode: 0 for phone, anything else for email. bindView reads the stored
 * login record and the extras, sets the hints, icon and title for the mode, and installs text
 * watchers that recolor the bind button. The code button checks the address, starts a 60-second
 * countdown on that button and posts a JSON request for a verification code. The bind button
 * checks all three fields and posts the address, the code, an MD5 password digest and the stored
 * user identifier. A reply with code "200" returns the address to the caller and closes the
 * screen.
 */
package com.valnotix.pet.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.login.bean.ResultBean;
import com.valnotix.pet.login.bean.UserLoginRegisterBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.Md5Utils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.CountDownTimerUtils;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.google.gson.Gson;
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

/*
  绑定邮箱或者手机
 */
public class BindAdminActivity extends BaseActivity {
    /**
     * Every branch below treats any value other than 0 as email mode.
     */
    private int type;//0手机绑定 1邮箱绑定
    /**
     * Login record read from shared preferences in bindView; submitBinding takes the user
     * identifier from it.
     */
    private LoginBackBean loginBean;
    /**
     * Set to -1 when a code request starts, and to 0 when the countdown callback reports "0".
     */
    private int codeStatus;
    /**
     * Result code passed to setResult after a successful bind. It comes from the "code" extra and
     * defaults to 0.
     */
    private int resultCode;
    /**
     * Countdown length in milliseconds: 60 * 1000 = 60000. initMultiStateView assigns it again
     * before each countdown.
     */
    private long countdownMillis = 60 * 1000;

    @BindView(R.id.imgUser)
    ImageView imgUser;
    @BindView(R.id.etUser)
    EditText etUser;
    @BindView(R.id.imgPassword)
    ImageView imgPassword;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.iv_see)
    ImageView ivSee;
    @BindView(R.id.imgCheck)
    ImageView imgCheck;
    @BindView(R.id.etCheck)
    EditText etCheck;
    @BindView(R.id.btn_code)
    Button btnCode;
    @BindView(R.id.btn_bind)
    StateButton btnBind;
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
     * Starts false, matching a password field that starts masked; each iv_see click flips it.
     */
    private boolean passwordVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_admin;
    }

    @Override
    public void setPresenter(ActivityModule activityModule2) {
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // The stored login JSON is parsed once here. submitBinding later calls
        // loginBean.getData(), so it relies on this producing a record.
        loginBean = JsonUtils.parseJson(new SpUtils().getString2("login"), LoginBackBean.class);
        // "state" selects the mode and "code" the result code. Both default to 0, so a launch
        // without extras opens in phone mode with result code 0.
        type = getIntent().getIntExtra("state",0);
        resultCode=getIntent().getIntExtra("code",0);
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v -> {
            finish();
        });
        // Only the user field's hint, its icon and the title differ between modes; the password
        // and code hints are the same in both branches.
        if (type == 0) {
            etUser.setHint(R.string.input_phone);
            imgUser.setImageResource(R.drawable.phone);
            etPassword.setHint(R.string.set_password);
            etCheck.setHint(R.string.input_check_code);
            mToolbarTitle.setText("绑定手机号");
        } else {
            etUser.setHint(R.string.input_email);
            imgUser.setImageResource(R.drawable.email);
            etPassword.setHint(R.string.set_password);
            etCheck.setHint(R.string.input_check_code);
            mToolbarTitle.setText("绑定邮箱");
        }
        bindPresenter();
    }

    private void bindPresenter() {
        // The three watchers share one rule: after each edit the button gets the first color pair
        // if the edited field is non-empty, and the grey pair if it is empty. Only the last-edited
        // field counts. Typing a phone number and then clearing the code field turns the button
        // grey although the phone field still has text. The colors only change appearance, and
        // submitBinding runs its own checks.
        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    btnBind.setTextColor(Color.parseColor("#FFFFFF"));
                    btnBind.setNormalBackgroundColor(Color.parseColor("#26b6eb"));
                } else {
                    btnBind.setTextColor(Color.parseColor("#999999"));
                    btnBind.setNormalBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    btnBind.setTextColor(Color.parseColor("#FFFFFF"));
                    btnBind.setNormalBackgroundColor(Color.parseColor("#26b6eb"));
                } else {
                    btnBind.setTextColor(Color.parseColor("#999999"));
                    btnBind.setNormalBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    btnBind.setTextColor(Color.parseColor("#FFFFFF"));
                    btnBind.setNormalBackgroundColor(Color.parseColor("#26b6eb"));
                } else {
                    btnBind.setTextColor(Color.parseColor("#999999"));
                    btnBind.setNormalBackgroundColor(Color.parseColor("#cccccc"));
                }
            }
        });
    }

    @Override
    public void initLazyView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) uses BindAdminActivity_ViewBinding to fill the @BindView fields
        // from the window and to route the three clicks to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_see, R.id.btn_code, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_see://密码显示隐藏
                // The flag flips first, and then the field is set to match it.
                // HideReturnsTransformationMethod shows the plain text and
                // PasswordTransformationMethod masks it again.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_code://验证码
                initMultiStateView();
                break;
            case R.id.btn_bind://绑定
                submitBinding();
                break;
            default:
                break;
        }
    }

    //获取验证码
    private void initMultiStateView() {
        // The address must pass the mode's format check (isMobile for phone, isEmail for email)
        // before anything is sent. A failed check shows a toast and returns before the countdown
        // starts.
        if (type==0){
            if (!TextHelper.isMobile(etUser.getText().toString())) {
                ToastUtils.showShort(R.string.invalid_phone);
                return;
            }
            if (TextUtils.isEmpty(etUser.getText().toString())) {
                ToastUtils.showShort("手机号不能为空");
                return;
            }
        }else {
            if (!TextHelper.isEmail(etUser.getText().toString())) {
                ToastUtils.showShort(R.string.invalid_email);
                return;
            }
            if (TextUtils.isEmpty(etUser.getText().toString())) {
                ToastUtils.showShort(R.string.empty_email);
                return;
            }
        }

        //发送验证码
        codeStatus = -1;
        // Both modes use the same 60000 ms countdown.
        if (type == 1) {
            countdownMillis = 1000 * 60;
        } else {
            countdownMillis = 1000 * 60;
        }
        // The timer drives btnCode with a 1000 ms step. Its callback acts only on a non-null value
        // equal to "0", which sets codeStatus to 0.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(this, btnCode, countdownMillis, 1000, (currentSwc) -> {
            if (currentSwc != null) {
                if (currentSwc.equals("0")) {
                    codeStatus = 0;
                }
            }
        });
        // The countdown starts before the request is queued, so it runs whatever the outcome of
        // the request.
        timerUtils.start();
        codeTimer = timerUtils;
        // This local bean shadows the loginBean field. Type "1" carries the phone number and type
        // "2" the email, matching the mode.
        UserLoginRegisterBean loginBean = new UserLoginRegisterBean();
        if (type==0){
            loginBean.setType("1");
            loginBean.setPhone(etUser.getText().toString());
        }else {
            loginBean.setType("2");
            loginBean.setEmail(etUser.getText().toString());
        }
        // The bean is serialized with Gson and sent as an application/json body, the same way
        // submitBinding builds its body.
        MediaType JSON = MediaType.parse("application/json");
        Gson gson = new Gson();
        String data = gson.toJson(loginBean);
        RequestBody body = RequestBody.create(JSON, data);
        // enqueue runs the call asynchronously. These overrides only log the HTTP message or the
        // failure; nothing here reads the reply body.
        HttpClient.getService(ApiService.class)
                .sendVerifyCode(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        LogUtils.error("验证码结果" + response.message());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("验证码失败" + t.fillInStackTrace());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtils.error("验证码结果" + response.message());
                    }
                });
    }

    //提交绑定
    private void submitBinding() {
        // Same address checks as the code request, followed by non-empty checks on the password
        // and the code. Each failure shows its own toast and stops before any request is made.
        if (type==0){
            if (!TextHelper.isMobile(etUser.getText().toString())) {
                ToastUtils.showShort(R.string.invalid_phone);
                return;
            }
            if (TextUtils.isEmpty(etUser.getText().toString())) {
                ToastUtils.showShort("手机号不能为空");
                return;
            }
        }else {
            if (!TextHelper.isEmail(etUser.getText().toString())) {
                ToastUtils.showShort(R.string.invalid_email);
                return;
            }
            if (TextUtils.isEmpty(etUser.getText().toString())) {
                ToastUtils.showShort(R.string.empty_email);
                return;
            }
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtils.showShort(R.string.password);
            return;
        }
        if (TextUtils.isEmpty(etCheck.getText().toString())) {
            ToastUtils.showShort(R.string.vertifycode);
            return;
        }
        // The local bean shadows the field, so the stored login record is reached through
        // this.loginBean.
        UserLoginRegisterBean loginBean = new UserLoginRegisterBean();
        if (type==0){
            loginBean.setType("1");
            loginBean.setPhone(etUser.getText().toString());
        }else {
            loginBean.setType("2");
            loginBean.setEmail(etUser.getText().toString());
        }
        // The identifier comes from the stored login record and ties the new address to the
        // signed-in account.
        loginBean.setIdentifier(this.loginBean.getData().getIdentifier());
        loginBean.setVerifyCode(etCheck.getText().toString());
        // The request body carries the MD5 hex digest of the password, not the typed text.
        loginBean.setPassword(Md5Utils.md5Hex(etPassword.getText().toString()));
        MediaType JSON = MediaType.parse("application/json");
        Gson gson = new Gson();
        String data = gson.toJson(loginBean);
        RequestBody body = RequestBody.create(JSON, data);
        //提交绑定
        HttpClient.getService(ApiService.class)
                .bindUsername(body)
                .enqueue(new BaseRetrofitCallback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        LogUtils.error("绑定结果" + response.message());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        super.onFailure(call, t);
                        LogUtils.error("绑定失败" + t.fillInStackTrace());
                    }

                    @Override
                    public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The body is read once as a string and parsed into a ResultBean. Success
                        // means the string code "200", compared with equals.
                        try {
                            ResultBean resultBean = JsonUtils.fromJsonWithLog(response.body().string(), ResultBean.class);
                            if (resultBean.getCode().equals("200")) {
                                ToastUtils.showShort(resultBean.getMessage());
                                Intent intent = new Intent();
                                // The caller receives the bound address under "user" with the
                                // result code from the launch extras. For example, a launch with
                                // code 3 ends in setResult(3, intent).
                                intent.putExtra("user", etUser.getText().toString());
                                setResult(resultCode,intent);
                                finish();
                            } else {
                                ToastUtils.showShort(resultBean.getMessage());
                            }
                        } catch (IOException e) {
                            // Reading the body can throw IOException. It is only printed, and the
                            // screen stays open without a toast.
                            e.printStackTrace();
                        }
                    }
                });

    }
}

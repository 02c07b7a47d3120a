/*
 * Lets a signed-in user change their password. The user identifier is read from the saved login
 * JSON in onCreate, and the submit button is enabled only while the original-password field has
 * text. A tap on the button validates the three fields in order, hashes both passwords with MD5
 * and posts them as JSON through the Retrofit ApiService. A success reply closes every activity
 * and opens LoginActivity so the user signs in again. Three eye icons each flip their own flag to
 * switch one field between masked and plain text, and ButterKnife's binding routes the button and
 * icon taps to the two onViewClicked overloads.
 */
package com.valnotix.pet.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.valnotix.pet.login.LoginActivity;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.apibean.ModifyPsdBean;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.Md5Utils;
import com.valnotix.pet.util.SpUtils;
import com.valnotix.pet.widget.ClearableEditText;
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

public class ModifyPasswordActivity extends BaseActivity {

    /**
     * These fields are filled by ModifyPasswordActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate. They are null before that and are set back to null by unbind.
     */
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
    @BindView(R.id.et_original_password)
    ClearableEditText mEtOriginalPassword;
    @BindView(R.id.et_new_password)
    ClearableEditText mEtNewPassword;
    @BindView(R.id.et_new_password_again)
    ClearableEditText mEtNewPasswordAgain;
    @BindView(R.id.btn_bound)
    StateButton mBtnBound;
    @BindView(R.id.iv_see_ori)
    ImageView mIvSeeOri;
    @BindView(R.id.iv_see_new)
    ImageView mIvSeeNew;
    @BindView(R.id.iv_see_again)
    ImageView mIvSeeAgain;
    /**
     * User identifier taken from the stored login data in onCreate and sent with each change
     * request. Parsing expects a saved login whose data part is present.
     */
    private String identifier;

    /**
     * Each flag records whether its field currently shows plain text. All start false, matching
     * the masked default, and each is flipped on every tap of its eye icon.
     */
    private boolean isOriginalVisible = false;
    private boolean isNewVisible = false;
    private boolean isAgainVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void setPresenter(ActivityModule activityModule) {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor2(R.color.tab_bottom_select);
        mTopLeftImg.setImageResource(R.drawable.back_white);
        mToolbarBack.setOnClickListener(v->{
            finish();
        });
        mToolbarTitle.setText(getString(R.string.modify_password));

        // The button starts disabled with the muted colours because the original-password field is
        // empty when the screen opens.
        mBtnBound.setTextColor(Color.parseColor("#999999"));
        mBtnBound.setNormalBackgroundColor(Color.parseColor("#cccccc"));
        mBtnBound.setClickable(false);
        // Only the original-password field drives the button state. The two new-password fields
        // are checked later, in onViewClicked.
        mEtOriginalPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text switches the button to the active colours and makes it
                // clickable. Deleting every character switches it back to the muted, unclickable
                // state.
                if (!TextUtils.isEmpty(s)){
                    mBtnBound.setTextColor(Color.parseColor("#FFFFFF"));
                    mBtnBound.setNormalBackgroundColor(Color.parseColor("#26b6eb"));
                    mBtnBound.setClickable(true);

                }else {
                    mBtnBound.setTextColor(Color.parseColor("#999999"));
                    mBtnBound.setNormalBackgroundColor(Color.parseColor("#cccccc"));
                    mBtnBound.setClickable(false);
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
        // Creates the ModifyPasswordActivity_ViewBinding, which injects the view fields and
        // installs the click listeners.
        ButterKnife.bind(this);
        SpUtils spUtils = new SpUtils();
        // The login response is saved as JSON under the key "login", and only its identifier is
        // needed here.
        LoginBackBean loginBean = JsonUtils.parseJson(spUtils.getString2("login"), LoginBackBean.class);
        identifier = loginBean.getData().getIdentifier();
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
     * Submit handler, reached through the binding's debounced listener. The checks run in order
     * and stop at the first failure, each showing a toast, and the two empty-new checks share one
     * message. Example: original "a", new "abc", again "abd" passes all the empty checks and stops
     * at the mismatch toast.
     */
    @OnClick(R.id.btn_bound)
    public void onViewClicked(  ) {
        if(TextUtils.isEmpty(mEtOriginalPassword.getText().toString())){
            ToastUtils.showShort(R.string.empty_origin_psd);
        }else if (TextUtils.isEmpty(mEtNewPassword.getText().toString())){
            ToastUtils.showShort(R.string.empty_new);
        }else if (TextUtils.isEmpty(mEtNewPasswordAgain.getText().toString())){
            ToastUtils.showShort(R.string.empty_new);
        }else if (!mEtNewPassword.getText().toString().equals(mEtNewPasswordAgain.getText().toString())){
            ToastUtils.showShort(com.valnotix.pet.R.string.twice_un_same);
        }else {
            ModifyPsdBean params = new ModifyPsdBean();
            params.setIdentifier(identifier);
            // Both values are sent as MD5 hex digests. The new password is read from the
            // confirmation field, which at this point equals the new-password field.
            params.setPassword(Md5Utils.md5Hex(mEtOriginalPassword.getText().toString()));
            params.setNewPassword(Md5Utils.md5Hex(mEtNewPasswordAgain.getText().toString()));
            // Gson serialises the bean, and OkHttp wraps it as an application/json request body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params));
            // enqueue returns at once, and the outcome arrives later on one of the callbacks
            // below.
            HttpClient.getService(ApiService.class).modifyPassword(requestBody).enqueue(new BaseRetrofitCallback<ResponseBody>() {

                // Keeps the base handling and also logs the HTTP status message and the error body
                // text. Reading the body can throw IOException, which is only printed.
                @Override
                public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
                    super.handleFailure(call, response);
                    try {
                        LogUtils.error("修改密码结果"+response.message()+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Called when no response exists at all, for example a network error. It is logged
                // after the base handling.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    LogUtils.error("修改密码失败"+t.fillInStackTrace()+"---"+t.getMessage());
                }

                @Override
                public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The body is read once as a string, logged, and parsed into BaseBean. A null
                    // parse result shows nothing to the user.
                    try {
                        String result = response.body().string();
                        LogUtils.error("修改密码的结果" + result);
                        BaseBean baseBean = JsonUtils.parseJson(result, BaseBean.class);
                        if (baseBean != null) {
                            // The server message is toasted for every parsed reply, whether it
                            // reports success or not.
                            ToastUtils.showShort(baseBean.getMessage());
                            // Success needs both code "200" and a message equal to the localised
                            // success string. Any other combination leaves the user on this
                            // screen.
                            if (baseBean.getCode().equals("200") && baseBean.getMessage().equals(ModifyPasswordActivity.this.getString(R.string.success))) {
                                ToastUtils.showShort("当前密码已修改，请重新登录");
                                // All activities are finished before LoginActivity starts, so the
                                // back stack holds only the login screen.
                                ActivityUtils.finishAllActivities();
                                ActivityUtils.startActivity(new Intent(ModifyPasswordActivity.this, LoginActivity.class));
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });


        }
    }

    /**
     * Overload shared by the three eye icons, which are told apart by view id.
     */
    @OnClick({R.id.iv_see_ori, R.id.iv_see_new, R.id.iv_see_again})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_see_ori:
                // The flag is flipped before it is tested, so the first tap turns false into true
                // and HideReturnsTransformationMethod shows the characters. The next tap restores
                // PasswordTransformationMethod masking.
                isOriginalVisible = !isOriginalVisible;
                if (isOriginalVisible) {
                    mEtOriginalPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtOriginalPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_see_new:
                isNewVisible = !isNewVisible;
                if (isNewVisible) {
                    mEtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_see_again:
                isAgainVisible = !isAgainVisible;
                if (isAgainVisible) {
                    mEtNewPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtNewPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }


}

/*
 * Handles sign-up with an email address, a password and an emailed verification code. When opened
 * with a non-empty "reg_weixin" extra, it also links the new account to the WeChat profile kept in
 * shared preferences and logs in with it. bindView styles the toolbar, records the screen height
 * and calls bindPresenter, which wires the agreement checkbox, the agreement link and the keyboard
 * animation. Clicks go through onViewClicked to initMultiStateView, which requests a code and
 * starts the resend countdown, or to registerByEmail. Registration chains asynchronous calls:
 * register, then bindWeixin, then wxLogin, each started only from the success callback of the one
 * before.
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
import app.network.BaseRetrofitCallback;
import app.network.HttpClient;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen with no presenter: setPresenter and showLoading are empty, and every request is built and
 * sent inline through HttpClient.
 */
public class RegisteredEmailActivity extends BaseActivity {
	@BindView(R.id.toolbar_back)
	AutoRelativeLayout mToolbarBack;
	@BindView(R.id.toolbar_title)
	TextView mToolbarTitle;
	@BindView(R.id.toolbar_txt_more)
	TextView mToolbarTxtMore;
	@BindView(R.id.toolbar_txt)
	TextView mToolbarTxt;
	@BindView(R.id.toolbar)
	AutoToolbar mToolbar;
	@BindView(R.id.top_left_img)
	ImageView mTopLeftImg;
	@BindView(R.id.scrollView)
	ScrollView mScrollView;
	@BindView(R.id.logo)
	ImageView mLogo;
	@BindView(R.id.tv_phone_reg)
	TextView mTvPhoneReg;
	@BindView(R.id.rl_phone_start)
	AutoRelativeLayout mRlPhoneStart;
	@BindView(R.id.content)
	AutoLinearLayout mContent;
	@BindView(R.id.root)
	AutoRelativeLayout mRoot;
	@BindView(R.id.et_email)
	ClearableEditText mEtEmail;
	@BindView(R.id.et_password)
	ClearableEditText mEtPassword;
	@BindView(R.id.et_code)
	ClearableEditText mEtCode;
	@BindView(R.id.btn_code)
	Button mBtnCode;
	@BindView(R.id.btn_register)
	StateButton mBtnRegister;
	@BindView(R.id.tv_registration_agreement)
	TextView mTvRegistrationAgreement;
	@BindView(R.id.chbox)
	CheckBox mChbox;
	/**
	 * Set to -1 when a code request starts and to 0 when the countdown listener reports "0"; no
	 * other value is assigned here.
	 */
	private int codeState;//-1倒计时中，0倒计时结束
	/**
	 * Holds the "reg_weixin" intent extra. Null or empty means a plain email sign-up; anything
	 * else makes an accepted register response lead on to WeChat binding and login.
	 */
	private String weixinSource;//微信登录跳转来的邮箱注册请求，就可以直接带上identifier
	private int screenHeight = 0;//屏幕高度
	/**
	 * Set in bindView to a third of screenHeight. Only a bottom shift larger than this counts as
	 * the keyboard opening or closing, so smaller layout changes leave the content where it is;
	 * with a 1920 px screen it is 640 px.
	 */
	private int keyboardThreshold = 0;//判断键盘弹出，隐藏的高度差阈值，弹出高度超过屏幕高度1/3
	/**
	 * Scale factor passed to LogoAnimUtils both when shrinking and when restoring the logo, so the
	 * two calls stay paired.
	 */
	private float logoScale = 0.6f;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and attaches onViewClicked to the four ids it lists.
		ButterKnife.bind(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_registered_email;
	}

	@Override
	public void setPresenter(ActivityModule activityModule) {

	}

	/**
	 * Styles the toolbar white with a black title and a back arrow that closes the screen, then
	 * sizes the keyboard threshold and wires the remaining listeners.
	 */
	@Override
	public void bindView(View view, Bundle savedInstanceState) {
		setStatusBarColor2(R.color.white);
		mToolbar.setBackgroundColor(getResources().getColor(com.valnotix.pet.R.color.white));
		mToolbarTitle.setText(getResources().getString(com.valnotix.pet.R.string.register_email_login));
		mToolbarTitle.setTextColor(Color.BLACK);
		mTopLeftImg.setImageResource(com.valnotix.pet.R.drawable.image_topbar_back);
		mToolbarBack.setOnClickListener(v -> {
			finish();
		});
		// Only a window that isFullScreen reports as full screen gets the WindowUtils adjustment.
		if (isFullScreen(this)) {
			WindowUtils.adjustFullScreen(this);
		}

		screenHeight = this.getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
		// Integer division; for example 1920 / 3 gives 640, and 2340 / 3 gives 780.
		keyboardThreshold = screenHeight / 3; //弹起高度为屏幕高度的1/3
		bindPresenter();
	}

	private void bindPresenter() {
		// Starts in the same grey colors as the unticked branch of the checkbox listener. The
		// button stays clickable either way; registerByEmail checks the box itself.
		mBtnRegister.setBackgroundColor(getResources().getColor(R.color.bg_e6));
		mBtnRegister.setTextColor(getResources().getColor(R.color.text99));
		mEtEmail.addTextChangedListener(new TextWatcher() {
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
		//勾选

		mChbox.setOnCheckedChangeListener((compoundButton, b) -> {
			// Ticked switches the register button to the selected colors, unticked back to grey;
			// only the look changes.
			if (b) {
				mBtnRegister.setBackgroundColor(getResources().getColor(R.color.tab_bottom_select));
				mBtnRegister.setTextColor(getResources().getColor(R.color.white));
			} else {
				mBtnRegister.setBackgroundColor(getResources().getColor(R.color.bg_e6));
				mBtnRegister.setTextColor(getResources().getColor(R.color.text99));
			}
		});
		// One span instance is applied to both agreement strings, so either part opens
		// AgreementActivity and both draw in common_blue with no underline.
		ClickableSpan noline = new ClickableSpan() {
			@Override
			public void onClick(View widget) {//这里的参数widget是TextView
				ActivityUtils.startActivity(new Intent(RegisteredEmailActivity.this, AgreementActivity.class));
			}

			@Override
			public void updateDrawState(TextPaint ds) {//参数ds是TextPaint
				ds.setColor(getResources().getColor(R.color.common_blue));
				ds.setUnderlineText(false);//去掉下划线
			}
		};
		// LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without it
		// the spans would draw but not respond.
		mTvRegistrationAgreement.setMovementMethod(LinkMovementMethod.getInstance());
		mTvRegistrationAgreement.setText(new SpanUtils()
				.append(getResources().getString(R.string.register_agreement_info))
				.setClickSpan(noline)
				.append(getResources().getString(R.string.register_agreement_info_append))
				.setClickSpan(noline)
				.create());


		// Consumes every touch so the scroll view cannot be dragged; its content moves only
		// through the translation animations below.
		mScrollView.setOnTouchListener((v, event) -> {
			return true;
		});
		// Compares the scroll view's bottom before and after a layout pass to detect the keyboard,
		// ignoring passes where either bottom is 0. Example with threshold 640: bottom dropping
		// from 1800 to 1000 is a shrink of 800, so the keyboard counts as shown; if the content
		// bottom is 1200, dist is 200 and the content slides up 200 px while the logo shrinks.
		mScrollView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			//这里最终需要比较的是内容content的底部是否被遮住，即是否在键盘显示区域内，oldBottom>bottom&&content.getBottom()>bottom显示键盘
			if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
				// Positive only when the content's bottom edge lies below the new visible bottom,
				// that is, behind the keyboard; otherwise nothing moves.
				int dist = mContent.getBottom() - bottom;
				if (dist > 0) {
					// Animates from 0 to -dist over 300 ms at a linear rate, then LogoAnimUtils
					// shrinks the logo by logoScale using the same distance.
					ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(mContent, "translationY", 0.0f, -dist);
					mAnimatorTranslateY.setDuration(300);
					mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
					mAnimatorTranslateY.start();
					//缩放logo
					LogoAnimUtils.shrink(mLogo, logoScale, dist);
				}
			} else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold) && ((mContent.getBottom() - oldBottom) > 0)) {
				// Keyboard closing: the bottom grew by more than the threshold and the content
				// reaches past the old bottom. The content slides from its current offset back to
				// 0 and the logo is restored with the same logoScale.
				ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(mContent, "translationY", mContent.getTranslationY(), 0.0f);
				mAnimatorTranslateY.setDuration(300);
				mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
				mAnimatorTranslateY.start();
				//还原初始大小
				LogoAnimUtils.restore(mLogo, logoScale);
			}
		});

	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void initLazyView() {

		// Stored for registerByEmail's callbacks, which check it to choose between plain sign-up
		// and the WeChat path.
		weixinSource = getIntent().getStringExtra("reg_weixin");
	}


	@Override
	public void showLoading() {

	}

	public boolean isFullScreen(Activity activity) {
		// Masks the window flags with FLAG_FULLSCREEN; a result equal to the flag means the bit is
		// set.
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
	}

	/**
	 * The agreement text id has no action here; taps on its spans are handled by the
	 * ClickableSpan.
	 */
	@OnClick({R.id.tv_phone_reg, R.id.btn_code, R.id.btn_register, R.id.tv_registration_agreement})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_register:
				registerByEmail();
				break;
			case R.id.btn_code:
				initMultiStateView();
				break;
			case R.id.tv_phone_reg:
				// The phone-registration link just closes this screen, returning to the one
				// beneath it in the back stack.
				finish();
				break;
			case R.id.tv_registration_agreement:
				break;
		}
	}

	/**
	 * Validates the email, starts a countdown on the code button and posts a type "2" code request
	 * for that address.
	 */
	private void initMultiStateView() {
		// Empty is checked before format so each case gets its own toast; nothing is sent unless
		// both checks pass.
		if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
			ToastUtils.showShort(R.string.empty_email);
		} else if (!TextHelper.isEmail(mEtEmail.getText().toString())) {
			ToastUtils.showShort(R.string.invalid_email);
		} else {
			codeState = -1;
			// Given 60000 ms in total and 1000 ms steps, so sixty one-second ticks drive mBtnCode;
			// the listener only watches for the "0" tick to mark the countdown finished.
			CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(RegisteredEmailActivity.this, mBtnCode, 60000, 1000, new CountDownTimerUtils.TimeListener() {
				@Override
				public void timeChange(String number) {
					if (number != null) {
						if (number.equals("0")) {
							codeState = 0;
						}
					}
				}
			});
			mCountDownTimerUtils.start();
			codeTimer = mCountDownTimerUtils;
			UserLoginRegisterBean model = new UserLoginRegisterBean();
			model.setType("2");
			model.setEmail(mEtEmail.getText().toString());
			// The bean is serialized with Gson and sent as a JSON body; only type and email are
			// set for this request.
			RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(model));
			HttpClient.getService(ApiService.class).sendVerifyCode(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
				@Override
				public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
					super.handleFailure(call, response);
					// Shows the HTTP status message when there is a response, or a fixed failure
					// text when it is null.
					ToastUtils.showShort("发送短信验证码" + (response != null ? response.message() : "失败！"));
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					super.onFailure(call, t);
					LogUtils.error("验证码失败" + t.fillInStackTrace());
				}

				@Override
				public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
					try {
						// ResponseBody.string() consumes the body, so it is read once into
						// responseString and reused for both the log and the parse.
						String responseString = response.body().string();
						LogUtils.error("验证码结果" + responseString);
						BaseBean baseBean = JsonUtils.parseJson(responseString, BaseBean.class);
						// A null parse result gets a fixed toast; otherwise the server's message
						// is shown whatever its code, so success and rejection surface the same
						// way here.
						if (baseBean == null) {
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
	 * Checks the fields in order: email present, email format, password, code, agreement ticked.
	 * It stops at the first failure with one toast, and only when all pass is the register request
	 * sent.
	 */
	private void registerByEmail() {
		if (TextUtils.isEmpty(mEtEmail.getText().toString())) {
			ToastUtils.showShort(R.string.empty_email);
		} else if (!TextHelper.isEmail(mEtEmail.getText().toString())) {
			ToastUtils.showShort(R.string.invalid_email);
		} else if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
			ToastUtils.showShort(R.string.password);
		} else if (TextUtils.isEmpty(mEtCode.getText().toString())) {
			ToastUtils.showShort(R.string.vertifycode);
		} else if (!mChbox.isChecked()) {//协议弹框
			ToastUtils.showShort(getString(R.string.read_agreement));
		} else {
			UserLoginRegisterBean regBean = new UserLoginRegisterBean();
			regBean.setEmail(mEtEmail.getText().toString());
			// The password is sent as its MD5 hex string rather than as typed.
			regBean.setPassword(Md5Utils.md5Hex(mEtPassword.getText().toString()));
			regBean.setVerifyCode(mEtCode.getText().toString());
			// Uses the same type "2" as the code request in initMultiStateView.
			regBean.setType("2");
			RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(regBean));
			HttpClient.getService(ApiService.class).register(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
				@Override
				public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
					super.handleFailure(call, response);
					LogUtils.error("邮箱注册结果" + response.message());
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					super.onFailure(call, t);
					LogUtils.error("邮箱注册失败" + t.fillInStackTrace());
				}

				@Override
				public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
					try {
						String responseString = response.body().string();
						LogUtils.error("邮箱注册结果" + responseString);
						ResultBean resultBean = JsonUtils.fromJsonWithLog(responseString, ResultBean.class);
						// Three outcomes by code. "200" is a new account; "401" also carries an
						// identifier and is handled the same way for WeChat sign-ups; anything
						// else shows the server message.
						if (resultBean.getCode().equals("200")) {
							// The identifier from the register result is what ties the WeChat
							// binding to the new account.
							String identifier = resultBean.getData().getIdentifier();
							// The WeChat profile is parsed from the "weixin" preference before the
							// weixinSource check, so it is read even on the plain email path.
							WeixinInfo weixinInfo = JsonUtils.parseJson(new SpUtils().getString2("weixin"), WeixinInfo.class);
							// Otherwise the user is sent to LoginActivity to sign in with the new
							// email.
							if (weixinSource != null && !weixinSource.equals("")) {//如果从微信跳转来注册，就把identifier传给绑定微信接口，绑定成功后直接登陆
								BindWeixinBean weixinBean = new BindWeixinBean();
								// Type "1" for the binding request; head image, nickname and
								// openid all come from the stored WeChat profile.
								weixinBean.setType("1");
								weixinBean.setHeadUrl(weixinInfo.getIconurl());
								weixinBean.setIdentifier(identifier);
								weixinBean.setNickname(weixinInfo.getName());
								weixinBean.setOpenid(weixinInfo.getOpenid());
								RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(weixinBean));
								// The failure callbacks add nothing to BaseRetrofitCallback's
								// handling, so a failed binding gets no toast from this screen.
								HttpClient.getService(ApiService.class).bindWeixin(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
									@Override
									public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
										super.handleFailure(call, response);
									}

									@Override
									public void onFailure(Call<ResponseBody> call, Throwable t) {
										super.onFailure(call, t);
									}

									@Override
									public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
										if (response != null) {
											try {
												String responseString = response.body().string();
												LogUtils.error("绑定微信结果" + responseString);
												ResultBean resultBean = JsonUtils.parseJson(responseString, ResultBean.class);
												// Only a "200" binding goes on to log in; other
												// codes show the server message and leave the user
												// on this screen.
												if (resultBean.getCode().equals("200")) {
													WeixinLoginBean loginBean = new WeixinLoginBean();
													loginBean.setOpenid(weixinInfo.getOpenid());//openid都是同一个
													// The login request carries the same openid plus
													// this device's id and the "push_token" preference.
													loginBean.setDeviceId(AppInfoUtils.getDeviceId(RegisteredEmailActivity.this));
													loginBean.setDeviceToken(new SpUtils().getString2("push_token"));
													RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(loginBean));
													// Third call in the chain, started inside the
													// binding success callback so it runs only after the
													// binding is accepted.
													HttpClient.getService(ApiService.class).wxLogin(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
														@Override
														public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
															super.handleFailure(call, response);
															if (response != null) {
																try {
																	// Starts null so a failed errorBody read still logs,
																	// printing "null".
																	String string = null;
																	try {
																		string = response.errorBody().string();
																	} catch (IOException e) {
																		e.printStackTrace();
																	}
																	LogUtils.error("微信登陆" + string);
																} catch (Exception e) {
																	e.printStackTrace();
																}
															}
														}

														@Override
														public void onFailure(Call<ResponseBody> call, Throwable t) {
															super.onFailure(call, t);
															LogUtils.error("微信登陆" + t.fillInStackTrace() + "---" + t.getMessage());
														}

														@Override
														public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
															if (response != null) {
																try {
																	String string = response.body().string();
																	LogUtils.error("微信登陆" + string);
																	LoginBackBean loginBack = JsonUtils.parseJson(string, LoginBackBean.class);
																	// On "200" the "login" preference is cleared and
																	// then set to the raw login response, and the screen
																	// closes and opens MainActivity; other codes toast
																	// the server message.
																	if (loginBack.getCode().equals("200")) {
																		new SpUtils().clear("login");
																		new SpUtils().saveString("login", string);
																		ToastUtils.showShort(R.string.login_success);
																		finish();
																		startActivity(new Intent(RegisteredEmailActivity.this, MainActivity.class));
																	} else {
																		ToastUtils.showShort(loginBack.getMessage());
																	}

																} catch (IOException e) {
																	e.printStackTrace();
																}
															}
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
								});

							} else {
								// Plain email sign-up: no login happens here, and the user goes to
								// LoginActivity.
								ToastUtils.showShort(R.string.reg_success);
								finish();
								ActivityUtils.startActivity(new Intent(RegisteredEmailActivity.this, LoginActivity.class));
							}
						} else if (resultBean.getCode().equals("401")) {
							// Runs the same binding and login chain as the "200" branch, using the
							// identifier carried by the "401" response.
							String identifier = resultBean.getData().getIdentifier();
							WeixinInfo weixinInfo = JsonUtils.parseJson(new SpUtils().getString2("weixin"), WeixinInfo.class);
							if (weixinSource != null && !weixinSource.equals("")) {//如果从微信跳转来注册，就把identifier传给绑定微信接口，绑定成功后直接登陆
								BindWeixinBean weixinBean = new BindWeixinBean();
								weixinBean.setType("1");
								weixinBean.setHeadUrl(weixinInfo.getIconurl());
								weixinBean.setIdentifier(identifier);
								weixinBean.setNickname(weixinInfo.getName());
								weixinBean.setOpenid(weixinInfo.getOpenid());
								RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(weixinBean));
								HttpClient.getService(ApiService.class).bindWeixin(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
									@Override
									public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
										super.handleFailure(call, response);
									}

									@Override
									public void onFailure(Call<ResponseBody> call, Throwable t) {
										super.onFailure(call, t);
									}

									@Override
									public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
										if (response != null) {
											try {
												String responseString = response.body().string();
												LogUtils.error("绑定微信结果" + responseString);
												ResultBean resultBean = JsonUtils.parseJson(responseString, ResultBean.class);
												// As in the "200" branch, only an accepted binding
												// leads to wxLogin with the stored openid.
												if (resultBean.getCode().equals("200")) {
													WeixinLoginBean loginBean = new WeixinLoginBean();
													loginBean.setOpenid(weixinInfo.getOpenid());//openid都是同一个
													loginBean.setDeviceId(AppInfoUtils.getDeviceId(RegisteredEmailActivity.this));
													loginBean.setDeviceToken(new SpUtils().getString2("push_token"));
													RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(loginBean));
													HttpClient.getService(ApiService.class).wxLogin(body).enqueue(new BaseRetrofitCallback<ResponseBody>() {
														@Override
														public void handleFailure(Call<ResponseBody> call, Response<ResponseBody> response) {
															super.handleFailure(call, response);
															if (response != null) {
																try {
																	String string = null;
																	try {
																		string = response.errorBody().string();
																	} catch (IOException e) {
																		e.printStackTrace();
																	}
																	LogUtils.error("微信登陆" + string);
																} catch (Exception e) {
																	e.printStackTrace();
																}
															}
														}

														@Override
														public void onFailure(Call<ResponseBody> call, Throwable t) {
															super.onFailure(call, t);
															LogUtils.error("微信登陆" + t.fillInStackTrace() + "---" + t.getMessage());
														}

														@Override
														public void handleSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
															if (response != null) {
																try {
																	String string = response.body().string();
																	LogUtils.error("微信登陆" + string);
																	LoginBackBean loginBack = JsonUtils.parseJson(string, LoginBackBean.class);
																	// Same success handling as the "200" branch: the
																	// stored login is replaced and MainActivity opens.
																	if (loginBack.getCode().equals("200")) {
																		new SpUtils().clear("login");
																		new SpUtils().saveString("login", string);
																		ToastUtils.showShort(R.string.login_success);
																		finish();
																		startActivity(new Intent(RegisteredEmailActivity.this, MainActivity.class));
																	} else {
																		ToastUtils.showShort(loginBack.getMessage());
																	}

																} catch (IOException e) {
																	e.printStackTrace();
																}
															}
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
								});

							} else {
								// A "401" outside the WeChat path only shows the server message
								// and stays on this screen.
								ToastUtils.showShort(resultBean.getMessage());
							}
						} else {
							// Any code other than "200" or "401" shows the server message and
							// sends nothing further.
							ToastUtils.showShort(resultBean.getMessage());
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			});
		}
	}
}

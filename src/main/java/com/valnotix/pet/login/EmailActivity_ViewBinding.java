/*
 * Connects EmailActivity to its layout. The constructor looks up each view by id, checks its type
 * and stores it in the activity's field. The five clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those five views are kept here as
 * well, so unbind can detach their listeners after clearing every field. A missing id or a wrong
 * type makes the Utils helpers throw with the quoted field description, and a second unbind throws
 * IllegalStateException.
 */
package com.valnotix.pet.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class EmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null; that null value is how a repeated unbind is detected.
   */
  private EmailActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the four view fields below serve
   * the same purpose for the other clickable views.
   */
  private View viewPhoneReg;

  private View viewLogin;

  private View viewForgetPwd;

  private View viewReg;

  private View viewWechat;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // Views that also need a listener are found as plain Views and then cast, so the raw View can
    // be kept for unbind. The description string names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.tv_phone_reg, "field 'mTvPhoneReg' and method 'onViewClicked'");
    target.mTvPhoneReg = Utils.castView(view, R.id.tv_phone_reg, "field 'mTvPhoneReg'", TextView.class);
    viewPhoneReg = view;
    // The debouncing listener ignores a repeated click arriving before the previous one has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", StateButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'mTvForgetPwd' and method 'onViewClicked'");
    target.mTvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'mTvForgetPwd'", TextView.class);
    viewForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'mTvReg' and method 'onViewClicked'");
    target.mTvReg = Utils.castView(view, R.id.tv_reg, "field 'mTvReg'", TextView.class);
    viewReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", AutoLinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'mRlThird'", AutoLinearLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", AutoRelativeLayout.class);
    target.rlPhoneStart = Utils.findRequiredViewAsType(source, R.id.rl_phone_start, "field 'rlPhoneStart'", AutoRelativeLayout.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvSecretAgreement = Utils.findRequiredViewAsType(source, R.id.tv_secret_agreement, "field 'tvSecretAgreement'", TextView.class);
    target.layoutAgreement = Utils.findRequiredViewAsType(source, R.id.layout_agreement, "field 'layoutAgreement'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    EmailActivity target = this.target;
    // The target is read and nulled before any field is cleared, so any later call fails here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogo = null;
    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mTvPhoneReg = null;
    target.mBtnLogin = null;
    target.mTvForgetPwd = null;
    target.mTvReg = null;
    target.mContent = null;
    target.mScrollView = null;
    target.mIvWechat = null;
    target.mRlThird = null;
    target.mRoot = null;
    target.rlPhoneStart = null;
    target.tvUserAgreement = null;
    target.tvSecretAgreement = null;
    target.layoutAgreement = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target activity.
    viewPhoneReg.setOnClickListener(null);
    viewPhoneReg = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgetPwd.setOnClickListener(null);
    viewForgetPwd = null;
    viewReg.setOnClickListener(null);
    viewReg = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;

    // The base class releases its own bindings after this screen's are cleared.
    super.unbind();
  }
}

/*
 * Connects LoginActivity's view fields to the views in its layout by id and routes six clickable
 * views to its onViewClicked. Each lookup fails right away if the id is missing or the view has
 * the wrong type; the description string names the field or method for that error. unbind reverses
 * everything, clearing the activity's fields and click listeners, and then calls the base unbind.
 * It may run only once per binding.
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

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null here means the bindings are already gone.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept in fields like this one so unbind can remove their listeners
   * later, after the activity's fields are null.
   */
  private View rlPhoneStartView;

  private View tvEmailRegView;

  private View btnLoginView;

  private View tvForgetPwdView;

  private View tvRegView;

  private View ivWechatView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first and handles whatever BaseActivity binds.
    super(target, source);

    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    // Clickable views follow one pattern: look up the view, cast it to the field type, keep a
    // reference, then attach a listener.
    view = Utils.findRequiredView(source, R.id.rl_phone_start, "field 'rlPhoneStart' and method 'onViewClicked'");
    target.rlPhoneStart = Utils.castView(view, R.id.rl_phone_start, "field 'rlPhoneStart'", AutoRelativeLayout.class);
    rlPhoneStartView = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so one fast
    // double tap starts one login or one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed along so the id switch in onViewClicked can choose the action.
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_email_reg, "field 'tvEmailReg' and method 'onViewClicked'");
    target.tvEmailReg = Utils.castView(view, R.id.tv_email_reg, "field 'tvEmailReg'", TextView.class);
    tvEmailRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", StateButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onViewClicked'");
    target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only looked up and cast, with no listener.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rlThird'", AutoLinearLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", AutoRelativeLayout.class);
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    target.tvSecretAgreement = Utils.findRequiredViewAsType(source, R.id.tv_secret_agreement, "field 'tvSecretAgreement'", TextView.class);
    target.layoutAgreement = Utils.findRequiredViewAsType(source, R.id.layout_agreement, "field 'layoutAgreement'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind on the same binding throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity no longer holds these views after
    // unbinding.
    target.logo = null;
    target.tvPhoneStart = null;
    target.rlPhoneStart = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvEmailReg = null;
    target.btnLogin = null;
    target.tvForgetPwd = null;
    target.tvReg = null;
    target.content = null;
    target.scrollView = null;
    target.ivWechat = null;
    target.rlThird = null;
    target.root = null;
    target.tvUserAgreement = null;
    target.tvSecretAgreement = null;
    target.layoutAgreement = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    rlPhoneStartView.setOnClickListener(null);
    rlPhoneStartView = null;
    tvEmailRegView.setOnClickListener(null);
    tvEmailRegView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}

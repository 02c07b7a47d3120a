/*
 * Wires a RegisteredEmailActivity to its layout: the constructor finds every view the activity
 * uses by resource id, stores each one in the activity's fields and attaches debounced click
 * listeners to the four clickable views, all of which forward to the activity's single
 * onViewClicked(View) handler. The base binding is set up first, so its fields are bound before
 * these. unbind() undoes the work in reverse: it clears the activity's fields, detaches the
 * listeners and lets the base binding clear its own share last. It may run only once per binding.
 */
package com.valnotix.pet.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RegisteredEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind() can reach the activity; it is set to null there, which is how a second
   * unbind() is detected.
   */
  private RegisteredEmailActivity target;

  /**
   * These four View fields keep the clickable views only so unbind() can detach their listeners
   * after the activity's own fields are nulled.
   */
  private View phoneStartView;

  private View codeView;

  private View phoneRegView;

  private View registerView;

  @UiThread
  public RegisteredEmailActivity_ViewBinding(RegisteredEmailActivity target) {
    // Uses the window's decor view as the search root, so any view id in the activity's whole
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredEmailActivity_ViewBinding(final RegisteredEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error. A layout change that drops one of these ids therefore
    // fails at bind time rather than later with a null field.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    View view;
    // Clickable views are fetched untyped first, so the same View can be cast into the field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_phone_start, "field 'mRlPhoneStart' and method 'onViewClicked'");
    target.mRlPhoneStart = Utils.castView(view, R.id.rl_phone_start, "field 'mRlPhoneStart'", AutoRelativeLayout.class);
    phoneStartView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    // The clicked view is passed on so the activity can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearableEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearableEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
    target.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_reg, "field 'mTvPhoneReg' and method 'onViewClicked'");
    target.mTvPhoneReg = Utils.castView(view, R.id.tv_phone_reg, "field 'mTvPhoneReg'", TextView.class);
    phoneRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", StateButton.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRegistrationAgreement = Utils.findRequiredViewAsType(source, R.id.tv_registration_agreement, "field 'mTvRegistrationAgreement'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", AutoLinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", AutoRelativeLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.mChbox = Utils.findRequiredViewAsType(source, R.id.chbox, "field 'mChbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisteredEmailActivity target = this.target;
    // A second call finds target already null and fails loudly instead of touching views of a
    // destroyed activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the activity is gone.
    target.mLogo = null;
    target.mRlPhoneStart = null;
    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mEtCode = null;
    target.mBtnCode = null;
    target.mTvPhoneReg = null;
    target.mBtnRegister = null;
    target.mTvRegistrationAgreement = null;
    target.mContent = null;
    target.mScrollView = null;
    target.mRoot = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mChbox = null;

    // Removing each listener breaks the chain from view to listener to activity; the view field is
    // then dropped too.
    phoneStartView.setOnClickListener(null);
    phoneStartView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    phoneRegView.setOnClickListener(null);
    phoneRegView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    // The base binding is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}

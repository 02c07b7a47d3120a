/*
 * Binds the registration screen's views from the inflated layout into fields on the activity and
 * sends clicks on four of them to the activity's onViewClicked method. The constructor runs the
 * base binding first, then looks up each view by its resource id and assigns it to the activity.
 * The four clickable views are also kept in fields here so that unbind can later detach their
 * listeners. Calling unbind releases everything in reverse: it nulls the activity's fields,
 * removes the listeners and then lets the base class clear its own bindings.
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

public class RegisteredActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisteredActivity target;

  /**
   * Kept only so unbind can reach the clickable views and remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View phoneStartView;

  private View emailRegView;

  private View codeView;

  private View registerView;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window,
    // including the toolbar views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    // The base binding runs first, so any fields it binds already exist when the lookups below
    // start.
    super(target, source);

    // Stored so unbind can reach the activity; unbind's null check on this field also detects a
    // second call.
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    // The description names both the field and the handler, so the error Butter Knife raises when
    // the id is absent from the layout says which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_phone_start, "field 'rlPhoneStart' and method 'onViewClicked'");
    target.rlPhoneStart = Utils.castView(view, R.id.rl_phone_start, "field 'rlPhoneStart'", AutoRelativeLayout.class);
    phoneStartView = view;
    // All four clickable views share one handler, so onViewClicked must tell them apart by the
    // clicked view's id. Butter Knife's debouncing listener drops further clicks that arrive
    // before it re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearableEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_email_reg, "field 'tvEmailReg' and method 'onViewClicked'");
    target.tvEmailReg = Utils.castView(view, R.id.tv_email_reg, "field 'tvEmailReg'", TextView.class);
    emailRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name tvAgreementInfo differs from the id tv_registration_agreement; the
    // description string uses the field name.
    target.tvAgreementInfo = Utils.findRequiredViewAsType(source, R.id.tv_registration_agreement, "field 'tvAgreementInfo'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", AutoRelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", StateButton.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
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
    RegisteredActivity target = this.target;
    // A second unbind, or an unbind after a failed bind, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call takes the throwing path above.
    this.target = null;

    target.logo = null;
    target.tvPhoneStart = null;
    target.rlPhoneStart = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvEmailReg = null;
    target.tvAgreementInfo = null;
    target.content = null;
    target.scrollView = null;
    target.root = null;
    target.etCode = null;
    target.btnCode = null;
    target.mBtnRegister = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mChbox = null;

    // Each anonymous listener captures the activity through the final target parameter, so it is
    // detached to stop the views holding the activity after unbinding.
    phoneStartView.setOnClickListener(null);
    phoneStartView = null;
    emailRegView.setOnClickListener(null);
    emailRegView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    // Called last, so the base class clears its own bindings only after this class has released
    // its own.
    super.unbind();
  }
}

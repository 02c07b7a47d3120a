/*
 * Fills BindingThirdActivity's view fields by id from a source view and attaches debounced click
 * listeners on four views that all forward to onViewClicked. The activity's switch then tells them
 * apart by id. unbind clears those fields and listeners in a fixed order, and the binding can be
 * cleared once only.
 */
package com.valnotix.pet.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class BindingThirdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and null marks the bindings as cleared.
   */
  private BindingThirdActivity target;

  /**
   * The four click views are kept so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View viewRlPhoneStart;

  private View viewTvEmailReg;

  private View viewBtnCode;

  private View viewBtnRegister;

  @UiThread
  public BindingThirdActivity_ViewBinding(BindingThirdActivity target) {
    // With no explicit source, views are looked up from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingThirdActivity_ViewBinding(final BindingThirdActivity target, View source) {
    // super binds the base activity's own views first, then this class fills the screen-specific
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from the layout or the view has another type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvPhoneStart = Utils.findRequiredViewAsType(source, R.id.tv_phone_start, "field 'tvPhoneStart'", TextView.class);
    // The description names both the field and the method, so a missing view reports which click
    // handler depends on it.
    view = Utils.findRequiredView(source, R.id.rl_phone_start, "field 'rlPhoneStart' and method 'onViewClicked'");
    target.rlPhoneStart = Utils.castView(view, R.id.rl_phone_start, "field 'rlPhoneStart'", AutoRelativeLayout.class);
    viewRlPhoneStart = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_email_reg, "field 'tvEmailReg' and method 'onViewClicked'");
    target.tvEmailReg = Utils.castView(view, R.id.tv_email_reg, "field 'tvEmailReg'", TextView.class);
    viewTvEmailReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAgreementInfo = Utils.findRequiredViewAsType(source, R.id.tv_registration_agreement, "field 'tvAgreementInfo'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", AutoRelativeLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    viewBtnCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", StateButton.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the target reference before anything else, so a second call throws instead of nulling
   * fields twice.
   */
  @Override
  public void unbind() {
    BindingThirdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.tvPhoneStart = null;
    target.rlPhoneStart = null;
    target.etPhone = null;
    target.tvEmailReg = null;
    target.tvAgreementInfo = null;
    target.content = null;
    target.scrollView = null;
    target.root = null;
    target.etCode = null;
    target.btnCode = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mBtnRegister = null;

    // Listeners are detached from the saved views, because the target's fields have already been
    // nulled above.
    viewRlPhoneStart.setOnClickListener(null);
    viewRlPhoneStart = null;
    viewTvEmailReg.setOnClickListener(null);
    viewTvEmailReg = null;
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;

    // The base binding is cleared last, after every field of this screen.
    super.unbind();
  }
}

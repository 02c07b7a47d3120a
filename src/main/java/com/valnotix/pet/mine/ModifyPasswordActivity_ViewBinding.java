/*
 * Binds ModifyPasswordActivity's views and click handlers by id, as ButterKnife's binding class.
 * The constructor looks up each required view and stores it in the activity's package-visible
 * fields. It wraps the submit button and the three eye icons in debouncing listeners that call the
 * matching onViewClicked overload. The clickable views are also kept here, so unbind can detach
 * their listeners after clearing the activity's fields and then hand off to the base binding.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 修改密码
 */
public class ModifyPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound, set to null by unbind, which is how a second unbind is detected.
   */
  private ModifyPasswordActivity target;

  /**
   * These view fields are kept only so unbind can remove the listener set on each clickable view.
   */
  private View viewBtnBound;

  private View viewIvSeeNew;

  private View viewIvSeeOri;

  private View viewIvSeeAgain;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // With no explicit source view, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    // The base binding is constructed first, before any field of this activity is assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.mEtOriginalPassword = Utils.findRequiredViewAsType(source, R.id.et_original_password, "field 'mEtOriginalPassword'", ClearableEditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", ClearableEditText.class);
    target.mEtNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'mEtNewPasswordAgain'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bound, "field 'mBtnBound' and method 'onViewClicked'");
    target.mBtnBound = Utils.castView(view, R.id.btn_bound, "field 'mBtnBound'", StateButton.class);
    viewBtnBound = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap on submit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The button calls the no-argument overload. The icons below pass the clicked view so that
        // onViewClicked(View) can switch on its id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_ori, "field 'mIvSeeOri' and method 'onViewClicked'");
    target.mIvSeeOri = Utils.castView(view, R.id.iv_see_ori, "field 'mIvSeeOri'", ImageView.class);
    viewIvSeeOri = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_new, "field 'mIvSeeNew' and method 'onViewClicked'");
    target.mIvSeeNew = Utils.castView(view, R.id.iv_see_new, "field 'mIvSeeNew'", ImageView.class);
    viewIvSeeNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_again, "field 'mIvSeeAgain' and method 'onViewClicked'");
    target.mIvSeeAgain = Utils.castView(view, R.id.iv_see_again, "field 'mIvSeeAgain'", ImageView.class);
    viewIvSeeAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are set to null so the activity holds no view references after unbinding.
    target.mEtOriginalPassword = null;
    target.mEtNewPassword = null;
    target.mEtNewPasswordAgain = null;
    target.mBtnBound = null;
    target.mIvSeeOri = null;
    target.mIvSeeNew = null;
    target.mIvSeeAgain = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // Listeners are removed before the saved views are dropped. super.unbind runs last, so the
    // base clears its own bindings afterwards.
    viewBtnBound.setOnClickListener(null);
    viewBtnBound = null;
    viewIvSeeOri.setOnClickListener(null);
    viewIvSeeOri = null;
    viewIvSeeNew.setOnClickListener(null);
    viewIvSeeNew = null;
    viewIvSeeAgain.setOnClickListener(null);
    viewIvSeeAgain = null;

    super.unbind();
  }
}

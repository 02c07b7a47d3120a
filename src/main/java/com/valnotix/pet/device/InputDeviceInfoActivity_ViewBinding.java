/*
 * Wires the activity's view fields and its next-button click to views in the layout, and releases
 * them again. The one-argument constructor searches from the window's decor view. The two-argument
 * one finds each view, stores it in the activity, and attaches a debounced click listener that
 * calls onViewClicked. unbind undoes all of this and may run only once per binding.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class InputDeviceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputDeviceInfoActivity target;

  /**
   * Keeps the next button so unbind can remove its click listener.
   */
  private View view2131820899;

  @UiThread
  public InputDeviceInfoActivity_ViewBinding(InputDeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputDeviceInfoActivity_ViewBinding(final InputDeviceInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is not in the layout or the view has another type, so layout
    // changes must keep these ids and classes.
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.txt_next, "field 'mTxtNext' and method 'onViewClicked'");
    target.mTxtNext = Utils.castView(view, R.id.txt_next, "field 'mTxtNext'", TextView.class);
    view2131820899 = view;
    // The debouncing listener drops repeat clicks until the next frame, so a quick double tap does
    // not start the scanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputDeviceInfoActivity target = this.target;
    // A second unbind fails at once instead of clearing fields on a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mEtName = null;
    target.mTxtNext = null;

    // Removing the listener stops the retained view from calling into the activity after
    // unbinding.
    view2131820899.setOnClickListener(null);
    view2131820899 = null;

    super.unbind();
  }
}

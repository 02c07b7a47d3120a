/*
 * Connects EditHeadPicActivity's three view fields to its layout and sends debounced taps on
 * edit_img_layout to its no-argument onViewClicked. unbind nulls the fields, detaches that
 * listener and then runs the base unbind.
 */
package com.valnotix.pet.login;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.autolayout.AutoLinearLayout;

public class EditHeadPicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditHeadPicActivity target;

  private View editImgLayoutView;

  @UiThread
  public EditHeadPicActivity_ViewBinding(EditHeadPicActivity target) {
    // With no source given, the activity's decor view is searched for every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditHeadPicActivity_ViewBinding(EditHeadPicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_img_layout, "field 'mEditImgLayout' and method 'onViewClicked'");
    target.mEditImgLayout = Utils.castView(view, R.id.edit_img_layout, "field 'mEditImgLayout'", AutoLinearLayout.class);
    editImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditHeadPicActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mImgHead = null;
    target.mEditImgLayout = null;

    // Detaching the listener drops its reference to the activity before the base unbind runs.
    editImgLayoutView.setOnClickListener(null);
    editImgLayoutView = null;

    super.unbind();
  }
}

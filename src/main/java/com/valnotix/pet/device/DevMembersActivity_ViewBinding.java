/*
 * Wires DevMembersActivity's annotated view fields to its layout and clears them on unbind. The
 * single-argument constructor binds against the window decor view, and the two-argument form
 * accepts any root view. unbind drops the target reference first, so a repeated call throws, then
 * nulls each field and finally lets the base class release its own bindings.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class DevMembersActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between binding and unbind.
   */
  private DevMembersActivity target;

  @UiThread
  public DevMembersActivity_ViewBinding(DevMembersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevMembersActivity_ViewBinding(DevMembersActivity target, View source) {
    super(target, source);

    this.target = target;

    // If R.id.recyclerview is missing or is not a RecyclerView, findRequiredViewAsType throws with
    // the quoted field name; each lookup below behaves the same way.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    DevMembersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later code that touches them would
    // fail.
    target.recyclerview = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    super.unbind();
  }
}

/*
 * Connects the toolbar views and the swipe-menu list of a TimerCleanActivity layout to the
 * activity's fields, after the base activity binding has run. The one-argument constructor
 * searches the activity window's decor view. The two-argument form takes any root view. unbind
 * nulls each field this class set and then releases the base bindings, so the activity must not
 * touch these views afterwards.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public class TimerCleanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private TimerCleanActivity target;

  @UiThread
  public TimerCleanActivity_ViewBinding(TimerCleanActivity target) {
    // Searches the window's decor view, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerCleanActivity_ViewBinding(TimerCleanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topLeftImg = Utils.findRequiredViewAsType(
        source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(
        source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(
        source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(
        source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(
        source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(
        source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    // Throws at bind time if recycler_view is missing or is not a SwipeMenuRecyclerView, so the
    // list setup in bindView can rely on it being present.
    target.recyclerView = Utils.findRequiredViewAsType(
        source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    TimerCleanActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.recyclerView = null;

    // The base class's fields are released only after this class's own fields.
    super.unbind();
  }
}

/*
 * Binds MyServiceMarketPointListActivity's view fields to its layout and wires the filter row's
 * click to the activity's onClick, then undoes both in unbind. Lookups search the given source
 * view, which defaults to the window's decor view, and fail with the field's name if a required
 * view is missing or has the wrong type. The filter row is found once and kept in
 * layoutSelectView, because unbind needs that same view to remove its listener after the target's
 * fields are cleared. unbind may run only once; a second call throws IllegalStateException.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyServiceMarketPointListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyServiceMarketPointListActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own layoutSelect field is
   * nulled separately.
   */
  private View layoutSelectView;

  @UiThread
  public MyServiceMarketPointListActivity_ViewBinding(MyServiceMarketPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyServiceMarketPointListActivity_ViewBinding(MyServiceMarketPointListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    // Found as a plain View first, so the same instance can be cast into the field, stored, and
    // given the listener.
    View view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
    target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", AutoLinearLayout.class);
    layoutSelectView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens one drop-down rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.choseDropRoot = Utils.findRequiredViewAsType(source, R.id.chose_drop_root, "field 'choseDropRoot'", AutoLinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyServiceMarketPointListActivity target = this.target;
    // A second unbind finds target already null and stops here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.txtSelect = null;
    target.imgSelect = null;
    target.layoutSelect = null;
    target.choseDropRoot = null;
    target.recyclerView = null;
    target.layoutRefresh = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    layoutSelectView.setOnClickListener(null);
    layoutSelectView = null;

    super.unbind();
  }
}

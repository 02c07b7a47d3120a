/*
 * Binds MyPointListActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor uses the window's decor view as the search root. Each field
 * is looked up by id and cast to its declared type, and a missing or wrongly typed view fails with
 * an error that names the field. unbind may run only once: it drops the target and nulls every
 * bound field, and a second call throws IllegalStateException.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyPointListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private MyPointListActivity target;

  @UiThread
  public MyPointListActivity_ViewBinding(MyPointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointListActivity_ViewBinding(MyPointListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup searches only within source, so a layout lacking any of these ids makes
    // construction fail rather than leave a null field.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tabTablayout = Utils.findRequiredViewAsType(source, R.id.tab_tablayout, "field 'tabTablayout'", SlidingTabLayout.class);
    target.ivTopbarAdd = Utils.findRequiredViewAsType(source, R.id.iv_topbar_add, "field 'ivTopbarAdd'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivTopbarHidefunc = Utils.findRequiredViewAsType(source, R.id.iv_topbar_hidefunc, "field 'ivTopbarHidefunc'", LinearLayout.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", AutoRelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPointListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding reads as unbound as soon as unbind
    // starts.
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.tabTablayout = null;
    target.ivTopbarAdd = null;
    target.ivSearch = null;
    target.ivTopbarHidefunc = null;
    target.rlTopbar = null;
    target.viewpager = null;

    // The base binding releases its own part last, after this class's fields.
    super.unbind();
  }
}

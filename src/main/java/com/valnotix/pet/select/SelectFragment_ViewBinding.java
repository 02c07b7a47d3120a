/*
 * Binds the views of a SelectFragment layout to the fragment's fields and wires its clicks, using
 * Butter Knife helpers. The constructor looks up each required view in source by id, casts it to
 * the field's type and stores it on the target. Two of these views, the scanner image and the
 * search layout, also get click listeners that forward to target.onClick. unbind undoes all of
 * this exactly once: it clears the fields, detaches both listeners and then lets the base binding
 * release its own part.
 */
package com.valnotix.pet.select;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SelectFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null on the first unbind, which
   * is how a second call is detected.
   */
  private SelectFragment target;

  /**
   * Held apart from target.imgScanner so its listener can still be removed in unbind after that
   * field has been nulled.
   */
  private View scannerView;
  private View searchView;

  @UiThread
  public SelectFragment_ViewBinding(final SelectFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is not in source, and the description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.img_scanner, "field 'imgScanner' and method 'onClick'");
    target.imgScanner = Utils.castView(view, R.id.img_scanner, "field 'imgScanner'", ImageView.class);
    scannerView = view;
    // The debouncing listener keeps rapid repeated taps from reaching onClick several times in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTopbarHidefunc = Utils.findRequiredViewAsType(source, R.id.iv_topbar_hidefunc, "field 'ivTopbarHidefunc'", LinearLayout.class);
    target.ivTopbarAdd = Utils.findRequiredViewAsType(source, R.id.iv_topbar_add, "field 'ivTopbarAdd'", ImageView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", AutoRelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.tabTablayout = Utils.findRequiredViewAsType(source, R.id.tab_tablayout, "field 'tabTablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onClick'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", AutoLinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectFragment target = this.target;
    // A second unbind throws here instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScanner = null;
    target.ivTopbarHidefunc = null;
    target.ivTopbarAdd = null;
    target.rlTopbar = null;
    target.ivSearch = null;
    target.rlSearch = null;
    target.tabTablayout = null;
    target.viewpager = null;
    target.rlRootview = null;
    target.layoutSearch = null;

    // Detaching the listeners means the views no longer hold the fragment through these anonymous
    // classes once unbinding is done.
    scannerView.setOnClickListener(null);
    scannerView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    // The base binding is released last, after this class's own references are cleared.
    super.unbind();
  }
}

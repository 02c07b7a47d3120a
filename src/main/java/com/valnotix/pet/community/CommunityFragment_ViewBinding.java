/*
 * Connects CommunityFragment's annotated fields to views in its inflated layout, and forwards
 * clicks on five of them to onViewClicked. The constructor resolves each id from the source view
 * and assigns the typed view to the fragment's field. For the clickable views it keeps its own
 * reference so unbind can later detach the listener. unbind reverses all of this, nulling the
 * fragment's fields and clearing listeners, and may run only once.
 */
package com.valnotix.pet.community;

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

public class CommunityFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; its null state is how a second unbind is
   * detected.
   */
  private CommunityFragment target;

  private View viewIvSearch;

  private View viewIvTopbarAdd;

  private View viewIvTopbarHidefunc;

  private View viewImgScanner;

  private View viewLayoutSearch;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong type. The quoted description is used only in that error message.
    target.tabTablayout = Utils.findRequiredViewAsType(source, R.id.tab_tablayout, "field 'tabTablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'mRootView'", AutoRelativeLayout.class);
    // Views tied to both a field and a click handler are fetched untyped first, so the same View
    // can be cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    // The debouncing listener collapses rapid repeat clicks before delegating to the fragment's
    // single click handler, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbar_add, "field 'mIvTopbarAdd' and method 'onViewClicked'");
    target.mIvTopbarAdd = Utils.castView(view, R.id.iv_topbar_add, "field 'mIvTopbarAdd'", ImageView.class);
    viewIvTopbarAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_topbar_hidefunc, "field 'mIvTopbarHidefunc' and method 'onViewClicked'");
    target.mIvTopbarHidefunc = Utils.castView(view, R.id.iv_topbar_hidefunc, "field 'mIvTopbarHidefunc'", LinearLayout.class);
    viewIvTopbarHidefunc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar gets a field only; it has no click handler, so no view reference is kept.
    target.mRlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'mRlTopbar'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_scanner, "field 'imgScanner' and method 'onViewClicked'");
    target.imgScanner = Utils.castView(view, R.id.img_scanner, "field 'imgScanner'", ImageView.class);
    viewImgScanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", AutoLinearLayout.class);
    viewLayoutSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTablayout = null;
    target.viewpager = null;
    target.mRootView = null;
    target.mIvSearch = null;
    target.mIvTopbarAdd = null;
    target.mIvTopbarHidefunc = null;
    target.mRlTopbar = null;
    target.imgScanner = null;
    target.layoutSearch = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // fragment.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvTopbarAdd.setOnClickListener(null);
    viewIvTopbarAdd = null;
    viewIvTopbarHidefunc.setOnClickListener(null);
    viewIvTopbarHidefunc = null;
    viewImgScanner.setOnClickListener(null);
    viewImgScanner = null;
    viewLayoutSearch.setOnClickListener(null);
    viewLayoutSearch = null;

    // Runs last so the base binding can clear the fields it bound itself.
    super.unbind();
  }
}

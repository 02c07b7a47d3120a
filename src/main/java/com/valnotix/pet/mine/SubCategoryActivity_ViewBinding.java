/*
 * Connects SubCategoryActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to the field's type, stores it on the activity, and attaches a click
 * handler to the search view. unbind reverses this: it nulls those fields, detaches the handler
 * and then hands over to the base binding, and it can run only once.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.sortview.SideBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class SubCategoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, so a null value here marks the bindings as
   * already released.
   */
  private SubCategoryActivity target;

  /**
   * Kept apart from the activity's ivSearch field so unbind can still detach the listener after
   * that field has been nulled.
   */
  private View viewIvSearch;

  @UiThread
  public SubCategoryActivity_ViewBinding(SubCategoryActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCategoryActivity_ViewBinding(final SubCategoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", EditText.class);
    // Fetched as a plain View first because it serves both as a field and as a click source;
    // castView then checks that it is an AutoRelativeLayout.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", AutoRelativeLayout.class);
    viewIvSearch = view;
    // Rapid repeat taps are dropped by the debouncing listener, and the no-argument onClick means
    // the activity is not told which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    SubCategoryActivity target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvSearchContent = null;
    target.ivSearch = null;
    target.dialog = null;
    target.sidrbar = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;

    // Runs last, so the base class releases its own bindings after this class has cleared its
    // fields.
    super.unbind();
  }
}

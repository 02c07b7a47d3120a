/*
 * Connects LikeActivity's list, swipe-refresh layout and six toolbar views to views found in a
 * source view, after the base binding has run. The one-argument constructor searches the window's
 * decor view. unbind reverses this by clearing each field before unbinding the base, and it
 * rejects a second call.
 */
package com.valnotix.pet.community.attention;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class LikeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LikeActivity target;

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target) {
    // Uses the decor view, so the activity's content view has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'mRecyclerList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    LikeActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerList = null;
    // Once this is null, LikeActivity.setRefreshing skips its spinner update because of its null
    // check.
    target.mLayoutRefresh = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    super.unbind();
  }
}

/*
 * Binds PetLoveCommentActivity's list, pull-to-refresh layout and toolbar views, including a
 * second toolbar text view, to its fields, and clears them on unbind. No listeners are attached,
 * so no View fields are kept, and unbind only nulls the activity's fields before the base class
 * unbinds.
 */
package com.valnotix.pet.community.petlove;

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

public class PetLoveCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PetLoveCommentActivity target;

  @UiThread
  public PetLoveCommentActivity_ViewBinding(PetLoveCommentActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetLoveCommentActivity_ViewBinding(PetLoveCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or its view has another class, naming the field from
    // the quoted text.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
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
    PetLoveCommentActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutRefresh = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // The base class's bindings are released after this class's fields.
    super.unbind();
  }
}

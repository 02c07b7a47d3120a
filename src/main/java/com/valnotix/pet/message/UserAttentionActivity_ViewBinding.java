/*
 * Connects UserAttentionActivity's list, refresh layout and toolbar fields to views found under a
 * root view, and clears them again on unbind. The base binding is constructed before these lookups
 * and unbound after these fields are nulled. Binding an activity without a root view uses its
 * window's decor view, so every id is searched in the whole window. One binding instance serves
 * one bind and one unbind.
 */
package com.valnotix.pet.message;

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

public class UserAttentionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserAttentionActivity target;

  /**
   * Uses the window's decor view as the search root, so the ids can be anywhere in the activity's
   * content.
   */
  @UiThread
  public UserAttentionActivity_ViewBinding(UserAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAttentionActivity_ViewBinding(UserAttentionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every field is required: a missing id or a view of another type makes the lookup fail, so
    // the layout must contain all eight views.
    target.mRlAttentionList = Utils.findRequiredViewAsType(source, R.id.rl_attention_list, "field 'mRlAttentionList'", RecyclerView.class);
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
    UserAttentionActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released here, so code that runs after unbind sees null fields.
    // setRefreshingState checks for that.
    target.mRlAttentionList = null;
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

/*
 * Connects FollowedListActivity's seven annotated view fields to views in its layout, using the
 * window's decor view when no root is given. Each lookup is a required lookup that fails on a
 * missing view or the wrong type. unbind nulls the same fields and then hands over to the
 * superclass. This binding sets no click listeners, so there is nothing to detach. A second unbind
 * throws because target has already been cleared.
 */
package com.valnotix.pet.message;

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

public class FollowedListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FollowedListActivity target;

  @UiThread
  public FollowedListActivity_ViewBinding(FollowedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowedListActivity_ViewBinding(FollowedListActivity target, View source) {
    // The superclass binds its own part before this class's fields are assigned.
    super(target, source);

    this.target = target;

    target.mRlAttentionList = Utils.findRequiredViewAsType(source, R.id.rl_attention_list, "field 'mRlAttentionList'", SwipeMenuRecyclerView.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    FollowedListActivity target = this.target;
    // target is set to null just below, so a repeated unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAttentionList = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // The superclass cleanup runs after this class's fields have been released.
    super.unbind();
  }
}

/*
 * Binds the list, refresh layout and toolbar views of MessageCommentActivity's layout to its
 * fields and clears them in unbind. No click listeners are set here, so unbind only sets fields to
 * null before handing over to the base class.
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

public class MessageCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageCommentActivity target;

  @UiThread
  public MessageCommentActivity_ViewBinding(MessageCommentActivity target) {
    // The decor view is the lookup root, so each id must exist somewhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCommentActivity_ViewBinding(MessageCommentActivity target, View source) {
    // The base fields are bound before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // named type; the quoted text names the field in that message.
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
    MessageCommentActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

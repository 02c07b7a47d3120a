/*
 * Connects BlockAccountsListActivity's view fields to the views in its layout by id, and releases
 * them again. The one-argument constructor searches the whole window's decor view. Each lookup
 * casts the view to the field's type and fails with the quoted field name if the id is missing.
 * unbind may run only once: it clears the stored target first, so a second call throws, and then
 * it nulls every field before the base class releases its own bindings.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public class BlockAccountsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BlockAccountsListActivity target;

  @UiThread
  public BlockAccountsListActivity_ViewBinding(BlockAccountsListActivity target) {
    // Uses the decor view so that any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlockAccountsListActivity_ViewBinding(BlockAccountsListActivity target, View source) {
    // The base class binds its own views before this class fills the activity's fields.
    super(target, source);

    this.target = target;

    target.mRlAttentionList = Utils.findRequiredViewAsType(source, R.id.rl_attention_list, "field 'mRlAttentionList'", SwipeMenuRecyclerView.class);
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
    BlockAccountsListActivity target = this.target;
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

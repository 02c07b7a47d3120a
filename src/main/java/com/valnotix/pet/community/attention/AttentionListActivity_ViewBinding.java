/*
 * Connects AttentionListActivity's list and its six toolbar views to views found in a source view,
 * after the base class binds its own. The one-argument constructor uses the window's decor view as
 * the source, so the content view must already be set. unbind nulls each field, then unbinds the
 * base, and a second call throws.
 */
package com.valnotix.pet.community.attention;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class AttentionListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AttentionListActivity target;

  @UiThread
  public AttentionListActivity_ViewBinding(AttentionListActivity target) {
    // The decor view spans the whole window, so every id set through the content view can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionListActivity_ViewBinding(AttentionListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    AttentionListActivity target = this.target;
    // Clearing target first lets the binding be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    super.unbind();
  }
}

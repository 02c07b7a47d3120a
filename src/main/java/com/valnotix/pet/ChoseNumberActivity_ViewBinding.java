/*
 * Connects ChoseNumberActivity's view fields, including its list, to the matching views under a
 * root view, and later releases them. The one-argument constructor uses the activity window's
 * decor view as that root. Each id lookup goes through ButterKnife's required-view helper, which
 * throws if the view is missing or of another type. unbind nulls every field and then passes
 * cleanup on to the base binding.
 */
package com.valnotix.pet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChoseNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoseNumberActivity target;

  @UiThread
  public ChoseNumberActivity_ViewBinding(ChoseNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseNumberActivity_ViewBinding(ChoseNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    ChoseNumberActivity target = this.target;
    // unbind works only once. The first call clears target, so a later call throws rather than
    // nulling fields of an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    super.unbind();
  }
}

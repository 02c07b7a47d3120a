/*
 * Connects MarketMapActivity's annotated fields to views under a root view and forwards clicks on
 * layout_bottom to target.onClick, then undoes all of this in unbind. The one-argument constructor
 * uses the activity's window decor view as that root, and the superclass binds its own fields
 * first. Every lookup is required, so a missing id or a wrong view type fails during construction,
 * with the quoted field name in the error message.
 */
package com.valnotix.pet.community.petmarket;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind, which is how a second unbind call is detected.
   */
  private MarketMapActivity target;

  /**
   * Kept separately so unbind can remove the click listener after target.layoutBottom has been set
   * to null.
   */
  private View layoutBottomView;

  @UiThread
  public MarketMapActivity_ViewBinding(MarketMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketMapActivity_ViewBinding(final MarketMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", CircleImageView.class);
    target.txtMarketName = Utils.findRequiredViewAsType(source, R.id.txtMarketName, "field 'txtMarketName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom' and method 'onClick'");
    target.layoutBottom = Utils.castView(view, R.id.layout_bottom, "field 'layoutBottom'", AutoLinearLayout.class);
    layoutBottomView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap opens the detail
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.mMapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapview'", MapView.class);
  }

  @Override
  public void unbind() {
    MarketMapActivity target = this.target;
    // A second unbind call fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.txtMarketName = null;
    target.txtLocation = null;
    target.txtDistance = null;
    target.layoutBottom = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mMapview = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    layoutBottomView.setOnClickListener(null);
    layoutBottomView = null;

    // The superclass unbinds its own fields last, after this class has cleared its own.
    super.unbind();
  }
}

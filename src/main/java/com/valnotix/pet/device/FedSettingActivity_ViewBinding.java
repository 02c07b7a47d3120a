/*
 * Connects FedSettingActivity to its layout by looking up every bound field by id and casting it
 * to its declared type. The five clickable rows (Wi-Fi, food, bind, members and share) each get a
 * debouncing listener that passes the tapped view to the activity's single onClick, which tells
 * them apart by id. Each of those rows is also kept in its own field, so unbind can clear the
 * activity's fields, detach all five listeners and refuse a second call.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class FedSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind nulls it, and that null is how a repeated unbind is detected.
   */
  private FedSettingActivity target;

  /**
   * Row views kept only so unbind can remove the listeners set on them, one per clickable row.
   */
  private View layoutWifiView;

  private View layoutFoodView;

  private View layoutBindView;

  private View layoutDevMembersView;

  private View layoutShareView;

  @UiThread
  public FedSettingActivity_ViewBinding(FedSettingActivity target) {
    // The decor view is the root for every lookup, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FedSettingActivity_ViewBinding(final FedSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A lookup throws, naming the field, if the id is absent from the layout or the view found has
    // a different type.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tWifi = Utils.findRequiredViewAsType(source, R.id.tWifi, "field 'tWifi'", TextView.class);
    target.imgWifiset = Utils.findRequiredViewAsType(source, R.id.imgWifiset, "field 'imgWifiset'", ImageView.class);
    // Clickable rows are fetched as plain Views first, so the same reference can take the listener
    // and be stored for unbind before it is cast into the activity field.
    view = Utils.findRequiredView(source, R.id.layout_wifi, "field 'layoutWifi' and method 'onClick'");
    target.layoutWifi = Utils.castView(view, R.id.layout_wifi, "field 'layoutWifi'", AutoRelativeLayout.class);
    layoutWifiView = view;
    // Debounced so rapid repeated taps on a row do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the tapped view, is what lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    target.tFood = Utils.findRequiredViewAsType(source, R.id.tFood, "field 'tFood'", TextView.class);
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.imgFood, "field 'imgFood'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_food, "field 'layoutFood' and method 'onClick'");
    target.layoutFood = Utils.castView(view, R.id.layout_food, "field 'layoutFood'", AutoRelativeLayout.class);
    layoutFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tBind = Utils.findRequiredViewAsType(source, R.id.tBind, "field 'tBind'", TextView.class);
    target.imgBind = Utils.findRequiredViewAsType(source, R.id.imgBind, "field 'imgBind'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_bind, "field 'layoutBind' and method 'onClick'");
    target.layoutBind = Utils.castView(view, R.id.layout_bind, "field 'layoutBind'", AutoRelativeLayout.class);
    layoutBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
    target.mTMembers = Utils.findRequiredViewAsType(source, R.id.tMembers, "field 'mTMembers'", TextView.class);
    target.mImgMembers = Utils.findRequiredViewAsType(source, R.id.imgMembers, "field 'mImgMembers'", ImageView.class);
    // The members and share rows are bound for every device type; bindView only toggles their
    // visibility afterwards.
    view = Utils.findRequiredView(source, R.id.layout_dev_members, "field 'mLayoutDevMembers' and method 'onClick'");
    target.mLayoutDevMembers = Utils.castView(view, R.id.layout_dev_members, "field 'mLayoutDevMembers'", AutoRelativeLayout.class);
    layoutDevMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTShare = Utils.findRequiredViewAsType(source, R.id.tShare, "field 'mTShare'", TextView.class);
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'mImgShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'mLayoutShare' and method 'onClick'");
    target.mLayoutShare = Utils.castView(view, R.id.layout_share, "field 'mLayoutShare'", AutoRelativeLayout.class);
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FedSettingActivity target = this.target;
    // A second unbind throws instead of re-clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity holds no view references after
    // unbinding.
    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.tWifi = null;
    target.imgWifiset = null;
    target.layoutWifi = null;
    target.tFood = null;
    target.imgFood = null;
    target.layoutFood = null;
    target.tBind = null;
    target.imgBind = null;
    target.layoutBind = null;
    target.layout = null;
    target.mTMembers = null;
    target.mImgMembers = null;
    target.mLayoutDevMembers = null;
    target.mTShare = null;
    target.mImgShare = null;
    target.mLayoutShare = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous
    // callbacks, which capture target.
    layoutWifiView.setOnClickListener(null);
    layoutWifiView = null;
    layoutFoodView.setOnClickListener(null);
    layoutFoodView = null;
    layoutBindView.setOnClickListener(null);
    layoutBindView = null;
    layoutDevMembersView.setOnClickListener(null);
    layoutDevMembersView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;

    // Runs the base binding's unbind last, after this class's own fields and listeners are
    // released.
    super.unbind();
  }
}

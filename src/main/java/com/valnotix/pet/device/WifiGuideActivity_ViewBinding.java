/*
 * Binds WifiGuideActivity's toolbar, step-text and img_next fields to views under a root view and
 * routes img_next taps to target.onClick(). unbind reverses each assignment and must be called
 * only once, after construction.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class WifiGuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WifiGuideActivity target;

  private View viewImgNext;

  @UiThread
  public WifiGuideActivity_ViewBinding(WifiGuideActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole view
    // tree of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiGuideActivity_ViewBinding(final WifiGuideActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    // img_next is fetched as a plain View first because it serves both the field and the click
    // listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onClick'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    viewImgNext = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mTxtStep2 = Utils.findRequiredViewAsType(source, R.id.txt_step2, "field 'mTxtStep2'", TextView.class);
    target.mTxtStep3 = Utils.findRequiredViewAsType(source, R.id.txt_step3, "field 'mTxtStep3'", TextView.class);
  }

  @Override
  public void unbind() {
    WifiGuideActivity target = this.target;
    // A second unbind finds target already null and throws, so fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.imgNext = null;
    target.mTxtStep2 = null;
    target.mTxtStep3 = null;

    // Removing the listener drops the anonymous class's reference to the activity it captured.
    viewImgNext.setOnClickListener(null);
    viewImgNext = null;

    super.unbind();
  }
}

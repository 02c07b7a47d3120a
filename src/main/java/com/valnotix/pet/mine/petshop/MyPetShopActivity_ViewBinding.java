/*
 * Binds MyPetShopActivity's toolbar views, its two entry rows and its outer layout by id under a
 * root view, and sends clicks on the two rows to the activity's onClick. The row views are also
 * kept here so unbind can remove their listeners. unbind may be called once: it clears the
 * activity's fields, then the listeners, then the base binding.
 */
package com.valnotix.pet.mine.petshop;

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

public class MyPetShopActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind clears this first; null means the bindings are already gone.
   */
  private MyPetShopActivity target;

  /**
   * Kept for unbind, which has already nulled target.layoutTime and target.layoutTask by the time
   * it removes the listeners.
   */
  private View layoutTimeClickView;

  private View layoutTaskClickView;

  @UiThread
  public MyPetShopActivity_ViewBinding(MyPetShopActivity target) {
    // With the decor view as root, lookups cover the whole window, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPetShopActivity_ViewBinding(final MyPetShopActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a wrong view type throws an exception naming
    // the field.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", AutoRelativeLayout.class);
    layoutTimeClickView = view;
    // Debounced, so a click that arrives before the previous debounced click's re-enable has run
    // is dropped. Both rows share onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_task, "field 'layoutTask' and method 'onClick'");
    target.layoutTask = Utils.castView(view, R.id.layout_task, "field 'layoutTask'", AutoRelativeLayout.class);
    layoutTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // layout is bound only for its field and gets no listener.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPetShopActivity target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.layoutTime = null;
    target.layoutTask = null;
    target.layout = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    layoutTimeClickView.setOnClickListener(null);
    layoutTimeClickView = null;
    layoutTaskClickView.setOnClickListener(null);
    layoutTaskClickView = null;

    super.unbind();
  }
}

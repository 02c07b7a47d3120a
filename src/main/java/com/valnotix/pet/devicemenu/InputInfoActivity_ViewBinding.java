/*
 * Binds InputInfoActivity's eight @BindView fields to views under the given root and sends clicks
 * on the complete button to onViewClicked through a debouncing listener. unbind clears all eight
 * fields and detaches that listener, and it may run only once.
 */
package com.valnotix.pet.devicemenu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class InputInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputInfoActivity target;

  /**
   * Holds the button view so its listener can still be removed in unbind after the target field
   * has been nulled.
   */
  private View btnCompleteView;

  @UiThread
  public InputInfoActivity_ViewBinding(InputInfoActivity target) {
    // The single-argument form used when binding an activity: the window's decor view is the root
    // searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputInfoActivity_ViewBinding(final InputInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if btn_complete is absent, and castView then checks that it is a
    // StateButton. The quoted text only names the field in that error.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onViewClicked'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", StateButton.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup also fails fast, so the layout must contain every one of these ids
    // with the matching view type.
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'mEtInfo'", ClearableEditText.class);
  }

  @Override
  public void unbind() {
    InputInfoActivity target = this.target;
    // A second unbind throws here, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnComplete = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mEtInfo = null;

    // Detaching the listener stops a late click on the button from reaching onViewClicked after
    // unbinding.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;

    super.unbind();
  }
}

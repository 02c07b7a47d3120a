/*
 * Binds the views of RecoverPwdActivity's layout to the activity's fields and sends clicks on
 * btn_code, tv_back_way and btn_next to activity.onViewClicked. The three clicked views are kept
 * in fields so that unbind can remove their listeners. unbind clears the fields and listeners and
 * then hands over to the base class; it may run only once.
 */
package com.valnotix.pet.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RecoverPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, and a null here is how a second unbind is detected.
   */
  private RecoverPwdActivity activity;

  private View btnCodeView;

  private View tvBackWayView;

  private View btnNextView;

  @UiThread
  public RecoverPwdActivity_ViewBinding(RecoverPwdActivity activity) {
    // Uses the window's decor view as the lookup root, so each id below may sit anywhere in the
    // activity's window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPwdActivity_ViewBinding(final RecoverPwdActivity activity, View source) {
    // The base binding runs first, so its views are in place before the fields here are set.
    super(activity, source);

    this.activity = activity;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearableEditText.class);
    activity.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    activity.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    btnCodeView = view;
    // DebouncingOnClickListener drops any click that arrives before the main thread has run a post
    // from the previous click. The guard is shared by every such listener, so a quick double tap,
    // even across two of these buttons, calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views call the same handler, so onViewClicked has to tell them apart by the
        // clicked view's id.
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_way, "field 'mTvBackWay' and method 'onViewClicked'");
    activity.mTvBackWay = Utils.castView(view, R.id.tv_back_way, "field 'mTvBackWay'", TextView.class);
    tvBackWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    activity.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", StateButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    activity.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", AutoLinearLayout.class);
    activity.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    activity.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    activity.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    activity.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    RecoverPwdActivity activity = this.activity;
    if (activity == null) {
      // Only a second unbind reaches this line, because the first one set the field to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clearing the fields stops the activity from keeping views of a layout that is being
    // released.
    activity.etPhone = null;
    activity.etCode = null;
    activity.btnCode = null;
    activity.mTvBackWay = null;
    activity.btnNext = null;
    activity.content = null;
    activity.root = null;
    activity.mTopLeftImg = null;
    activity.mToolbarBack = null;
    activity.mToolbarTitle = null;
    activity.mToolbarTxt = null;
    activity.mToolbarTxtMore = null;
    activity.mToolbar = null;

    // Removing the listeners drops the hold that the anonymous listeners have on the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    tvBackWayView.setOnClickListener(null);
    tvBackWayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}

/*
 * Connects RecoverEmailPwdActivity's annotated fields to the views of its layout and wires up its
 * click handler. The constructor looks up each required view by id, casts it to the field's type
 * and stores it directly in the activity. The three clickable views also get a
 * DebouncingOnClickListener that passes the click to onViewClicked, and they are kept in fields of
 * this class. unbind may run only once after construction: it clears the activity's fields,
 * removes the three listeners and then calls the base class.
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

public class RecoverEmailPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Not null from construction until unbind, which uses null here to detect a second call.
   */
  private RecoverEmailPwdActivity activity;

  /**
   * Kept so unbind can remove this view's listener without looking the view up again.
   */
  private View btnCodeView;

  private View tvBackWayView;

  private View btnNextView;

  @UiThread
  public RecoverEmailPwdActivity_ViewBinding(RecoverEmailPwdActivity activity) {
    // With no root given, the search covers the activity window's decor view, which contains the
    // whole content layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RecoverEmailPwdActivity_ViewBinding(final RecoverEmailPwdActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    activity.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", ClearableEditText.class);
    activity.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearableEditText.class);
    // The description names both the field and the method because this view serves both. It is
    // found once and then cast, so the listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'mBtnCode' and method 'onViewClicked'");
    activity.mBtnCode = Utils.castView(view, R.id.btn_code, "field 'mBtnCode'", Button.class);
    btnCodeView = view;
    // Debouncing drops a second click that arrives before the first has been handed on, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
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
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    activity.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", StateButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // These views take no clicks, so no reference to them is kept for unbind.
    activity.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", AutoLinearLayout.class);
    activity.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", AutoLinearLayout.class);
    activity.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    activity.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    activity.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    activity.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    RecoverEmailPwdActivity activity = this.activity;
    // A second unbind finds this null and throws instead of clearing everything again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding counts as released even if a later step fails.
    this.activity = null;

    activity.mEtEmail = null;
    activity.mEtCode = null;
    activity.mBtnCode = null;
    activity.mTvBackWay = null;
    activity.mBtnNext = null;
    activity.mContent = null;
    activity.mRoot = null;
    activity.mTopLeftImg = null;
    activity.mToolbarBack = null;
    activity.mToolbarTitle = null;
    activity.mToolbarTxt = null;
    activity.mToolbarTxtMore = null;
    activity.mToolbar = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners, which capture it.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    tvBackWayView.setOnClickListener(null);
    tvBackWayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    // The base class is released last, after this class has dropped all its own references.
    super.unbind();
  }
}

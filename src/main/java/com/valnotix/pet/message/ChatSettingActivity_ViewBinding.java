/*
 * Binds the chat settings screen: finds each switch, label, container and toolbar view by resource
 * id in a source view and assigns it to the matching ChatSettingActivity field. It also routes
 * clicks on the clear-chat label to the activity's onViewClicked. The one-argument constructor
 * uses the window's decor view as the source. unbind nulls every field, detaches the click
 * listener and then lets the superclass release its own bindings, and it succeeds once per
 * binding.
 */
package com.valnotix.pet.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChatSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChatSettingActivity target;

  /**
   * Kept so unbind can remove the click listener set below; the activity's own mTClearChat field
   * is nulled first, so this separate reference is needed.
   */
  private View clearChatView;

  @UiThread
  public ChatSettingActivity_ViewBinding(ChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTOp = Utils.findRequiredViewAsType(source, R.id.tOp, "field 'mTOp'", TextView.class);
    target.mSwitchOpenMsg = Utils.findRequiredViewAsType(source, R.id.switchOpenMsg, "field 'mSwitchOpenMsg'", Switch.class);
    target.mTTop = Utils.findRequiredViewAsType(source, R.id.tTop, "field 'mTTop'", TextView.class);
    target.mSwitchTop = Utils.findRequiredViewAsType(source, R.id.switchTop, "field 'mSwitchTop'", Switch.class);
    target.mTBlack = Utils.findRequiredViewAsType(source, R.id.tBlack, "field 'mTBlack'", TextView.class);
    target.mSwitchBlackList = Utils.findRequiredViewAsType(source, R.id.switchBlackList, "field 'mSwitchBlackList'", Switch.class);
    // The view is found untyped first because the same instance is both cast into mTClearChat and
    // given the click listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tClearChat, "field 'mTClearChat' and method 'onViewClicked'");
    target.mTClearChat = Utils.castView(view, R.id.tClearChat, "field 'mTClearChat'", TextView.class);
    clearChatView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked, which
    // starts a clear request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mSwitchClear = Utils.findRequiredViewAsType(source, R.id.switchClear, "field 'mSwitchClear'", Switch.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", AutoLinearLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", com.valnotix.pet.widget.autolayout.AutoToolbar.class);
  }

  @Override
  public void unbind() {
    ChatSettingActivity target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTOp = null;
    target.mSwitchOpenMsg = null;
    target.mTTop = null;
    target.mSwitchTop = null;
    target.mTBlack = null;
    target.mSwitchBlackList = null;
    target.mTClearChat = null;
    target.mSwitchClear = null;
    target.mContent = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // Removing the listener drops the anonymous class, which holds the activity through the
    // captured target.
    clearChatView.setOnClickListener(null);
    clearChatView = null;

    super.unbind();
  }
}

/*
 * Looks up the emotion panel's pager and indicator views under the given root and stores them in
 * the fragment's fields when constructed. On unbind it clears those fields and then releases the
 * base binding.
 */
package com.valnotix.pet.widget.im.fragment;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.valnotix.pet.widget.im.widget.IndicatorView;

/**
 * 表情
 */

public class ChatEmotionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatEmotionFragment target;

  @UiThread
  public ChatEmotionFragment_ViewBinding(ChatEmotionFragment target, View source) {
    super(target, source);
    this.target = target;

    // Both lookups fail at construction if a view is missing or has another type. The quoted field
    // name identifies the failing field in that error.
    target.fragmentChatVp = Utils.findRequiredViewAsType(source, R.id.fragment_chat_vp, "field 'fragmentChatVp'", ViewPager.class);
    target.fragmentChatGroup = Utils.findRequiredViewAsType(source, R.id.fragment_chat_group, "field 'fragmentChatGroup'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    ChatEmotionFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentChatVp = null;
    target.fragmentChatGroup = null;

    super.unbind();
  }
}

/*
 * Wires the fragment's album and camera buttons to its single onClick handler, which tells them
 * apart by view id. Each button view is kept so that unbind can detach its listener before the
 * base binding is released.
 */
package com.valnotix.pet.widget.im.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;

/**
 * 聊天底部More 位置
 */

public class ChatFunctionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFunctionFragment target;

  private View photoView;
  private View photographView;

  @UiThread
  public ChatFunctionFragment_ViewBinding(final ChatFunctionFragment target, View source) {
    super(target, source);
    this.target = target;

    // One local is reused for both lookups, so each view is stored in its field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.chat_function_photo, "method 'onClick'");
    photoView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_function_photograph, "method 'onClick'");
    photographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops their captured reference to the fragment before the fields are
    // nulled.
    photoView.setOnClickListener(null);
    photoView = null;
    photographView.setOnClickListener(null);
    photographView = null;

    super.unbind();
  }
}

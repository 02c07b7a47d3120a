/*
 * Connects MessageSystemFragment's list and refresh layout fields to views in a given root view,
 * and clears them again on unbind. The base binding is set up first and torn down last.
 */
package com.valnotix.pet.message;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;

public class MessageSystemFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MessageSystemFragment target;

  @UiThread
  public MessageSystemFragment_ViewBinding(MessageSystemFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the layout lacks that id or the view has a different type.
    target.rlAttentionList = Utils.findRequiredViewAsType(source, R.id.rl_attention_list, "field 'rlAttentionList'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageSystemFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAttentionList = null;
    target.layoutRefresh = null;

    super.unbind();
  }
}

/*
 * Binds AttentionFragment's list, refresh layout, scanner image, search bar and root layout from a
 * source view, and sends clicks on the root to the fragment's onClick. The constructor fills the
 * fragment's fields after the base binding has run. unbind clears those fields, detaches the click
 * listener and then unbinds the base, and it can run only once per binding.
 */
package com.valnotix.pet.community.attention;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AttentionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AttentionFragment target;

  /**
   * Kept so unbind removes the click listener from the same view that was given it.
   */
  private View viewRoot;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rlAttentionList = Utils.findRequiredViewAsType(source, R.id.rl_attention_list, "field 'rlAttentionList'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    target.imgScanner = Utils.findRequiredViewAsType(source, R.id.img_scanner, "field 'imgScanner'", ImageView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", AutoLinearLayout.class);
    // Looked up once as a plain View because it is both the root field and the click source;
    // castView then checks that its type is AutoRelativeLayout.
    View view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", AutoRelativeLayout.class);
    viewRoot = view;
    // DebouncingOnClickListener ignores further clicks for a short moment after one is handled, so
    // a burst of quick taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAttentionList = null;
    target.layoutRefresh = null;
    target.imgScanner = null;
    target.layoutSearch = null;
    target.root = null;

    viewRoot.setOnClickListener(null);
    viewRoot = null;

    super.unbind();
  }
}

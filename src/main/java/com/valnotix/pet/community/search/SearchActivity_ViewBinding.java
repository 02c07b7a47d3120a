/*
 * ButterKnife view binding for SearchActivity. The constructor looks up each bound id in the
 * source view, casts it to the field's type and stores it on the activity. It also gives the four
 * clickable views listeners that forward to onViewClicked. unbind reverses all of this: it nulls
 * the fields, detaches the listeners and then unbinds the base class. A second call to unbind
 * throws because target is already null.
 */
package com.valnotix.pet.community.search;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View viewIvSearch;

  private View viewTvCancel;

  private View viewTvClear;

  private View viewTvChange;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit source, the window's decor view is used as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base binding runs first and binds the fields that BaseActivity declares.
    super(target, source);

    this.target = target;

    View view;
    // A missing id fails with an error that names this description string, which points at the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", FrameLayout.class);
    viewIvSearch = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_search_content, "field 'tvSearchContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerviewHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerview_hot, "field 'recyclerviewHot'", RecyclerView.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", AutoLinearLayout.class);
    target.mRlAttentionList = Utils.findRequiredViewAsType(source, R.id.rl_attention_list, "field 'mRlAttentionList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mLayoutSearchResult = Utils.findRequiredViewAsType(source, R.id.layout_search_result, "field 'mLayoutSearchResult'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes any later unbind call throw, rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tvSearchContent = null;
    target.tvCancel = null;
    target.tvClear = null;
    target.recyclerviewHistory = null;
    target.tvChange = null;
    target.recyclerviewHot = null;
    target.mLayoutSearch = null;
    target.mRlAttentionList = null;
    target.mLayoutRefresh = null;
    target.mLayoutSearchResult = null;

    // Removing the listeners drops their references to the activity.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}

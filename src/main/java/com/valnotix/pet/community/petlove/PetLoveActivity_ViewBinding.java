/*
 * Binds PetLoveActivity's filter bar, list, pull-to-refresh layout and toolbar to fields, and
 * makes four filter rows clickable. For area, category, sex and sort, the text and icon are plain
 * bindings, while the enclosing LinearLayout gets a debouncing listener that forwards to the
 * activity's onViewClicked. The four row View fields let unbind detach those listeners after it
 * clears every activity field and before the base class unbinds. A second unbind throws.
 */
package com.valnotix.pet.community.petlove;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class PetLoveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PetLoveActivity target;

  /**
   * The area row; set only in the constructor and read only by unbind, like the three fields
   * below.
   */
  private View areaLayoutView;

  private View categoryLayoutView;

  private View sexLayoutView;

  private View sortLayoutView;

  @UiThread
  public PetLoveActivity_ViewBinding(PetLoveActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetLoveActivity_ViewBinding(final PetLoveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view of another class, makes these lookups throw with the field named
    // from the quoted text.
    target.mTxtArea = Utils.findRequiredViewAsType(source, R.id.txtArea, "field 'mTxtArea'", TextView.class);
    target.mImgArea = Utils.findRequiredViewAsType(source, R.id.imgArea, "field 'mImgArea'", ImageView.class);
    // The listener goes on the row layout, not on its text or icon.
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'mLayoutArea' and method 'onViewClicked'");
    target.mLayoutArea = Utils.castView(view, R.id.layout_area, "field 'mLayoutArea'", LinearLayout.class);
    areaLayoutView = view;
    // Debouncing drops a second click that comes before the listener re-enables itself. All four
    // rows call the same onViewClicked, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'mTxtCategory'", TextView.class);
    target.mImgCategory = Utils.findRequiredViewAsType(source, R.id.imgCategory, "field 'mImgCategory'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_category, "field 'mLayoutCategory' and method 'onViewClicked'");
    target.mLayoutCategory = Utils.castView(view, R.id.layout_category, "field 'mLayoutCategory'", LinearLayout.class);
    categoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtSex = Utils.findRequiredViewAsType(source, R.id.txtSex, "field 'mTxtSex'", TextView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.imgSex, "field 'mImgSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'mLayoutSex' and method 'onViewClicked'");
    target.mLayoutSex = Utils.castView(view, R.id.layout_sex, "field 'mLayoutSex'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtSort = Utils.findRequiredViewAsType(source, R.id.txtSort, "field 'mTxtSort'", TextView.class);
    target.mImgSort = Utils.findRequiredViewAsType(source, R.id.imgSort, "field 'mImgSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutSort, "field 'mLayoutSort' and method 'onViewClicked'");
    target.mLayoutSort = Utils.castView(view, R.id.layoutSort, "field 'mLayoutSort'", LinearLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout are bound without any scroll or refresh listener here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind throw IllegalStateException.
    PetLoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtArea = null;
    target.mImgArea = null;
    target.mLayoutArea = null;
    target.mTxtCategory = null;
    target.mImgCategory = null;
    target.mLayoutCategory = null;
    target.mTxtSex = null;
    target.mImgSex = null;
    target.mLayoutSex = null;
    target.mTxtSort = null;
    target.mImgSort = null;
    target.mLayoutSort = null;
    target.mRecyclerView = null;
    target.mLayoutRefresh = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbar = null;

    // All four row fields are non-null here, since the constructor sets them or throws. Removing
    // the listeners drops their references to the activity.
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
    categoryLayoutView.setOnClickListener(null);
    categoryLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;

    // Base bindings are released last.
    super.unbind();
  }
}

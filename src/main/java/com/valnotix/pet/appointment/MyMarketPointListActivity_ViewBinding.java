/*
 * Binds the toolbar, filter row, list and refresh views of MyMarketPointListActivity to its fields
 * by resource id. It also sets one debounced click listener on the filter row, which calls the
 * activity's no-argument onClick to open the service drop-down. Any missing view or wrong view
 * class makes the constructor throw. unbind clears the fields and the listener exactly once, then
 * calls the parent binding.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyMarketPointListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyMarketPointListActivity target;

  /**
   * The filter row is kept so its listener can be removed in unbind, after the activity's field
   * has been nulled.
   */
  private View layoutSelectView;

  @UiThread
  public MyMarketPointListActivity_ViewBinding(MyMarketPointListActivity target) {
    // ButterKnife.bind(this) in the activity reaches this form, which searches the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketPointListActivity_ViewBinding(final MyMarketPointListActivity target,
      View source) {
    // The parent binding handles its own fields first; its unbind is called last.
    super(target, source);

    this.target = target;

    View view;
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    // Looked up once and used both as the layoutSelect field and as the click target, which the
    // description tells the error message.
    view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
    target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", AutoLinearLayout.class);
    layoutSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
    target.choseDropRoot = Utils.findRequiredViewAsType(source, R.id.chose_drop_root, "field 'choseDropRoot'", AutoLinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMarketPointListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.txtSelect = null;
    target.imgSelect = null;
    target.layoutSelect = null;
    target.choseDropRoot = null;
    target.recyclerView = null;
    target.layoutRefresh = null;

    // The listener is detached through the saved view, because the activity's layoutSelect field
    // is already null.
    layoutSelectView.setOnClickListener(null);
    layoutSelectView = null;

    // The parent binding's teardown runs after this class's own fields and listener are cleared.
    super.unbind();
  }
}

/*
 * Binds the search, filter and list views into PetHealthAskActivity fields and wires three filter
 * rows to the activity's onClick. The constructor lets BaseActivity_ViewBinding bind first, then
 * looks up each view by id. The all, location and sort rows are stored as fields, given debounced
 * click listeners, and also kept in this class. unbind clears the fields, detaches those three
 * listeners and finally defers to the superclass.
 */
package com.valnotix.pet.health;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PetHealthAskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on the first unbind, which is how a repeated call is detected.
   */
  private PetHealthAskActivity target;

  /**
   * The three clickable rows are held here so unbind can remove their listeners. Those listeners
   * capture the activity, so leaving them attached would keep it reachable from the views.
   */
  private View allClickView;
  private View locationClickView;
  private View sortClickView;

  @UiThread
  public PetHealthAskActivity_ViewBinding(PetHealthAskActivity target) {
    // Uses the window's decor view as root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetHealthAskActivity_ViewBinding(final PetHealthAskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.imgScanner = Utils.findRequiredViewAsType(source, R.id.img_scanner, "field 'imgScanner'", ImageView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", AutoLinearLayout.class);
    target.layoutTxt = Utils.findRequiredViewAsType(source, R.id.layout_txt, "field 'layoutTxt'", AutoLinearLayout.class);
    // The input field is only bound here; no text listener is attached, so input handling belongs
    // to the activity.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", AutoLinearLayout.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", TextView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.imgAll, "field 'imgAll'", ImageView.class);
    // A view that has both a field and a click method is found once and then cast for the field.
    // The description names both, so a missing id reports which field and method needed it.
    View view2 = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onClick'");
    target.layoutAll = Utils.castView(view2, R.id.layout_all, "field 'layoutAll'", AutoLinearLayout.class);
    allClickView = view2;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the main thread, so
    // a quick double tap runs onClick once. The activity tells the rows apart by the view passed
    // in.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.imgLocation, "field 'imgLocation'", ImageView.class);
    // view2 is reused for each clickable row. Its value is copied into the matching click-view
    // field first, and unbind depends on that copy.
    view2 = Utils.findRequiredView(source, R.id.layout_location, "field 'layoutLocation' and method 'onClick'");
    target.layoutLocation = Utils.castView(view2, R.id.layout_location, "field 'layoutLocation'", AutoLinearLayout.class);
    locationClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtSx = Utils.findRequiredViewAsType(source, R.id.txtSx, "field 'txtSx'", TextView.class);
    target.imgSx = Utils.findRequiredViewAsType(source, R.id.imgSx, "field 'imgSx'", ImageView.class);
    view2 = Utils.findRequiredView(source, R.id.layout_sx, "field 'layoutSx' and method 'onClick'");
    target.layoutSx = Utils.castView(view2, R.id.layout_sx, "field 'layoutSx'", AutoLinearLayout.class);
    sortClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The refresh layout is bound without a refresh listener; pull-to-refresh behaviour is set up
    // outside this binding.
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    target.choseDropRoot = Utils.findRequiredViewAsType(source, R.id.chose_drop_root, "field 'choseDropRoot'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    PetHealthAskActivity target = this.target;
    // A second unbind throws here, since the first call set target to null just below.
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
    target.imgScanner = null;
    target.layoutSearch = null;
    target.layoutTxt = null;
    target.etInput = null;
    target.layoutInput = null;
    target.txtAll = null;
    target.imgAll = null;
    target.layoutAll = null;
    target.txtLocation = null;
    target.imgLocation = null;
    target.layoutLocation = null;
    target.txtSx = null;
    target.imgSx = null;
    target.layoutSx = null;
    target.recyclerView = null;
    target.layoutRefresh = null;
    target.choseDropRoot = null;

    // Detaching each saved view's listener before nulling it breaks the link from the view to the
    // activity through the captured target.
    allClickView.setOnClickListener(null);
    allClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;

    // Base bindings are released last, after this class's own.
    super.unbind();
  }
}

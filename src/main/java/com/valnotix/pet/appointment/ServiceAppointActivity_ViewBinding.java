/*
 * Connects the views of a ServiceAppointActivity layout to the activity's fields and sends clicks
 * on three filter rows to its onClick method, using Butter Knife's lookup helpers. Construction
 * takes a root view, which is the window's decor view by default. It first lets
 * BaseActivity_ViewBinding bind its part. It then looks up each required view by id and casts it
 * to the field's type. The three clickable rows are also kept in private fields so that unbind can
 * detach their listeners later. unbind may run once: it clears the fields it set, removes the
 * listeners, and then hands over to the base class.
 */
package com.valnotix.pet.appointment;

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

public class ServiceAppointActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity between binding and unbinding. A null value here marks the binding as
   * already released.
   */
  private ServiceAppointActivity target;

  /**
   * These clickable views are stored apart from the activity's fields because unbind clears the
   * activity fields first and still needs these references to remove the click listeners.
   */
  private View layoutAllView;
  private View layoutLocationView;
  private View layoutSxView;

  @UiThread
  public ServiceAppointActivity_ViewBinding(ServiceAppointActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the activity's
    // whole window. The content view must therefore be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAppointActivity_ViewBinding(final ServiceAppointActivity target, View source) {
    // The base binding runs first, so fields declared in the parent activity are filled before
    // this class fills its own.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing from the tree
    // or the view is not of the expected class. A layout change that drops or retypes one of these
    // views therefore fails at binding time instead of showing up later as a null.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.imgScanner = Utils.findRequiredViewAsType(source, R.id.img_scanner, "field 'imgScanner'", ImageView.class);
    target.layoutTxt = Utils.findRequiredViewAsType(source, R.id.layout_txt, "field 'layoutTxt'", AutoLinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", AutoLinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", AutoLinearLayout.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", TextView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.imgAll, "field 'imgAll'", ImageView.class);
    // For a clickable view, the plain view is found once, cast for the field, and given the
    // listener. The same object is both the field value and the view passed to onClick, so onClick
    // can tell the three rows apart by id.
    view = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onClick'");
    target.layoutAll = Utils.castView(view, R.id.layout_all, "field 'layoutAll'", AutoLinearLayout.class);
    layoutAllView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run the
    // re-enable step it posts after a click. A rapid double tap therefore reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.imgLocation, "field 'imgLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_location, "field 'layoutLocation' and method 'onClick'");
    target.layoutLocation = Utils.castView(view, R.id.layout_location, "field 'layoutLocation'", AutoLinearLayout.class);
    layoutLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtSx = Utils.findRequiredViewAsType(source, R.id.txtSx, "field 'txtSx'", TextView.class);
    target.imgSx = Utils.findRequiredViewAsType(source, R.id.imgSx, "field 'imgSx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_sx, "field 'layoutSx' and method 'onClick'");
    target.layoutSx = Utils.castView(view, R.id.layout_sx, "field 'layoutSx'", AutoLinearLayout.class);
    layoutSxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.choseDropRoot = Utils.findRequiredViewAsType(source, R.id.chose_drop_root, "field 'choseDropRoot'", AutoLinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceAppointActivity target = this.target;
    // A null target means unbind has already run. Calling it a second time throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the binding stops holding the activity.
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
    target.layoutTxt = null;
    target.etInput = null;
    target.layoutInput = null;
    target.layoutSearch = null;
    target.txtAll = null;
    target.imgAll = null;
    target.layoutAll = null;
    target.txtLocation = null;
    target.imgLocation = null;
    target.layoutLocation = null;
    target.txtSx = null;
    target.imgSx = null;
    target.layoutSx = null;
    target.choseDropRoot = null;
    target.recyclerView = null;
    target.layoutRefresh = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity. The stored views are then released.
    layoutAllView.setOnClickListener(null);
    layoutAllView = null;
    layoutLocationView.setOnClickListener(null);
    layoutLocationView = null;
    layoutSxView.setOnClickListener(null);
    layoutSxView = null;

    // The parent's unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}

/*
 * Binds the detail screen's views to the matching fields of MyAppointDetailActivity by resource
 * id, then sets debounced click listeners on the location, cancel and order views. Each of those
 * listeners calls the activity's onClick(View), which tells the views apart by the view passed in.
 * The constructor must run on the UI thread after the activity's layout is in place, and each
 * lookup fails at once if its view is missing. unbind undoes all of this exactly once, calling the
 * parent binding last.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.coorchice.library.SuperTextView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyAppointDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null in unbind, which marks the
   * binding as already cleared.
   */
  private MyAppointDetailActivity target;

  /**
   * The clickable views are also kept here, because unbind nulls the activity's fields before it
   * removes these listeners.
   */
  private View txtLocationView;

  private View txtCancelView;

  private View txtOrderView;

  /**
   * The one-argument form uses the window's decor view as the search root, so the activity's
   * content view must already be set.
   */
  @UiThread
  public MyAppointDetailActivity_ViewBinding(MyAppointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointDetailActivity_ViewBinding(final MyAppointDetailActivity target, View source) {
    // The parent binding runs first, and its unbind runs last in unbind below.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has the
    // wrong class; the quoted text names the field in that error.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.txtProject = Utils.findRequiredViewAsType(source, R.id.txt_project, "field 'txtProject'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txt_mobile, "field 'txtMobile'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtAppointState = Utils.findRequiredViewAsType(source, R.id.txt_appoint_state, "field 'txtAppointState'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", SuperTextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // Found and cast in two steps, because the same view fills a field and also gets a listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txtLocation' and method 'onClick'");
    target.txtLocation = Utils.castView(view, R.id.txt_location, "field 'txtLocation'", TextView.class);
    txtLocationView = view;
    // The debouncing listener ignores further clicks from any bound view until the main thread has
    // handled the first one, so a double tap cannot fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one onClick handles all three views.
        target.onClick(p0);
      }
    });
    target.layoutDes = Utils.findRequiredViewAsType(source, R.id.layout_des, "field 'layoutDes'", AutoLinearLayout.class);
    target.imgStart1 = Utils.findRequiredViewAsType(source, R.id.img_start1, "field 'imgStart1'", ImageView.class);
    target.imgStart2 = Utils.findRequiredViewAsType(source, R.id.img_start2, "field 'imgStart2'", ImageView.class);
    target.imgStart3 = Utils.findRequiredViewAsType(source, R.id.img_start3, "field 'imgStart3'", ImageView.class);
    target.imgStart4 = Utils.findRequiredViewAsType(source, R.id.img_start4, "field 'imgStart4'", ImageView.class);
    target.imgStart5 = Utils.findRequiredViewAsType(source, R.id.img_start5, "field 'imgStart5'", ImageView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    target.layoutDes1 = Utils.findRequiredViewAsType(source, R.id.layout_des1, "field 'layoutDes1'", AutoLinearLayout.class);
    // Cancel uses the same pattern as location and goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order uses the same pattern too; the three listeners differ only in the view they hand over.
    view = Utils.findRequiredView(source, R.id.txt_order, "field 'txtOrder' and method 'onClick'");
    target.txtOrder = Utils.castView(view, R.id.txt_order, "field 'txtOrder'", TextView.class);
    txtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", AutoLinearLayout.class);
    target.txtT = Utils.findRequiredViewAsType(source, R.id.txt_t, "field 'txtT'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAppointDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.txtState = null;
    target.txtEndTime = null;
    target.txtShopName = null;
    target.txtProject = null;
    target.txtTime = null;
    target.txtMobile = null;
    target.txtMoney = null;
    target.txtAppointState = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtLocation = null;
    target.layoutDes = null;
    target.imgStart1 = null;
    target.imgStart2 = null;
    target.imgStart3 = null;
    target.imgStart4 = null;
    target.imgStart5 = null;
    target.txtScore = null;
    target.txtDistance = null;
    target.layoutDes1 = null;
    target.txtCancel = null;
    target.txtOrder = null;
    target.txtNote = null;
    target.layoutPay = null;
    target.txtT = null;

    // Listeners are removed through the saved views, because the activity fields that held them
    // are already null.
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtOrderView.setOnClickListener(null);
    txtOrderView = null;

    // The parent binding is unbound last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}

/*
 * Wires AppointPetShopTimeActivity's annotated fields and click handler to views from its layout,
 * and detaches them again. The constructor looks up each view by id, failing with a message that
 * names the field if the view is missing or of the wrong type. It attaches a debouncing listener
 * to the seven day tabs and the confirm button, and each listener forwards to target.onClick.
 * Views that received listeners are also kept in fields so unbind can remove them. unbind works
 * only once: it nulls the activity's fields, drops the listeners, then lets the base binding clear
 * its part.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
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

public class AppointPetShopTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AppointPetShopTimeActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's layout1 field is nulled
   * separately.
   */
  private View layout1ClickView;

  private View layout2ClickView;

  private View layout3ClickView;

  private View layout4ClickView;

  private View layout5ClickView;

  private View layout6ClickView;

  private View layout7ClickView;

  private View txtOkClickView;

  @UiThread
  public AppointPetShopTimeActivity_ViewBinding(AppointPetShopTimeActivity target) {
    // Uses the window's decor view as the root for every lookup, so views anywhere in the
    // activity's layout, the toolbar included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointPetShopTimeActivity_ViewBinding(final AppointPetShopTimeActivity target,
      View source) {
    // The base binding receives the same target and root before this class does its own lookups.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given field description, if
    // the id is not found under source or the view is not of the requested class.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.txtWeek1 = Utils.findRequiredViewAsType(source, R.id.txt_week1, "field 'txtWeek1'", TextView.class);
    target.txtMonth1 = Utils.findRequiredViewAsType(source, R.id.txt_month1, "field 'txtMonth1'", TextView.class);
    // Looked up untyped first and then cast, so the same View object can be stored in the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", AutoLinearLayout.class);
    layout1ClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek2 = Utils.findRequiredViewAsType(source, R.id.txt_week2, "field 'txtWeek2'", TextView.class);
    target.txtMonth2 = Utils.findRequiredViewAsType(source, R.id.txt_month2, "field 'txtMonth2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", AutoLinearLayout.class);
    layout2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek3 = Utils.findRequiredViewAsType(source, R.id.txt_week3, "field 'txtWeek3'", TextView.class);
    target.txtMonth3 = Utils.findRequiredViewAsType(source, R.id.txt_month3, "field 'txtMonth3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", AutoLinearLayout.class);
    layout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek4 = Utils.findRequiredViewAsType(source, R.id.txt_week4, "field 'txtWeek4'", TextView.class);
    target.txtMonth4 = Utils.findRequiredViewAsType(source, R.id.txt_month4, "field 'txtMonth4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", AutoLinearLayout.class);
    layout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek5 = Utils.findRequiredViewAsType(source, R.id.txt_week5, "field 'txtWeek5'", TextView.class);
    target.txtMonth5 = Utils.findRequiredViewAsType(source, R.id.txt_month5, "field 'txtMonth5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onClick'");
    target.layout5 = Utils.castView(view, R.id.layout5, "field 'layout5'", AutoLinearLayout.class);
    layout5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek6 = Utils.findRequiredViewAsType(source, R.id.txt_week6, "field 'txtWeek6'", TextView.class);
    target.txtMonth6 = Utils.findRequiredViewAsType(source, R.id.txt_month6, "field 'txtMonth6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout6, "field 'layout6' and method 'onClick'");
    target.layout6 = Utils.castView(view, R.id.layout6, "field 'layout6'", AutoLinearLayout.class);
    layout6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek7 = Utils.findRequiredViewAsType(source, R.id.txt_week7, "field 'txtWeek7'", TextView.class);
    target.txtMonth7 = Utils.findRequiredViewAsType(source, R.id.txt_month7, "field 'txtMonth7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout7, "field 'layout7' and method 'onClick'");
    target.layout7 = Utils.castView(view, R.id.layout7, "field 'layout7'", AutoLinearLayout.class);
    layout7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The confirm button is bound like the tabs; onClick tells all eight apart by view id.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onClick'");
    target.txtOk = Utils.castView(view, R.id.txt_ok, "field 'txtOk'", TextView.class);
    txtOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public  void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppointPetShopTimeActivity target = this.target;
    // A second unbind fails here instead of dereferencing the fields that the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to any bound view.
    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.txtWeek1 = null;
    target.txtMonth1 = null;
    target.layout1 = null;
    target.txtWeek2 = null;
    target.txtMonth2 = null;
    target.layout2 = null;
    target.txtWeek3 = null;
    target.txtMonth3 = null;
    target.layout3 = null;
    target.txtWeek4 = null;
    target.txtMonth4 = null;
    target.layout4 = null;
    target.txtWeek5 = null;
    target.txtMonth5 = null;
    target.layout5 = null;
    target.txtWeek6 = null;
    target.txtMonth6 = null;
    target.layout6 = null;
    target.txtWeek7 = null;
    target.txtMonth7 = null;
    target.layout7 = null;
    target.recyclerView = null;
    target.txtOk = null;

    // Each listener captures target, so removing it breaks the reference from the view back to the
    // activity.
    layout1ClickView.setOnClickListener(null);
    layout1ClickView = null;
    layout2ClickView.setOnClickListener(null);
    layout2ClickView = null;
    layout3ClickView.setOnClickListener(null);
    layout3ClickView = null;
    layout4ClickView.setOnClickListener(null);
    layout4ClickView = null;
    layout5ClickView.setOnClickListener(null);
    layout5ClickView = null;
    layout6ClickView.setOnClickListener(null);
    layout6ClickView = null;
    layout7ClickView.setOnClickListener(null);
    layout7ClickView = null;
    txtOkClickView.setOnClickListener(null);
    txtOkClickView = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}

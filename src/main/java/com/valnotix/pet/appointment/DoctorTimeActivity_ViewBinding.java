/*
 * Connects DoctorTimeActivity to its layout. The constructor looks up each annotated view by id
 * under a root view, casts it to the field's type and stores it in the activity, then attaches
 * click listeners that forward to the activity's onClick. unbind clears the activity's view
 * fields, detaches the eight click listeners set here and then lets the base binding clear its
 * own. The binding holds the activity until unbind, and unbind may run only once.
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

/**
 * Extends BaseActivity_ViewBinding, so the base activity's views are bound before this class's own
 * and unbound after them.
 */
public class DoctorTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private DoctorTimeActivity target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove the listener attached
   * in the constructor.
   */
  private View layout1View;

  private View layout2View;

  private View layout3View;

  private View layout4View;

  private View layout5View;

  private View layout6View;

  private View layout7View;

  private View txtOkView;

  @UiThread
  public DoctorTimeActivity_ViewBinding(DoctorTimeActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorTimeActivity_ViewBinding(final DoctorTimeActivity target, View source) {
    // The base binding runs first, so its fields are set before this activity's own.
    super(target, source);

    this.target = target;

    // Reused for each clickable view, which needs both a field cast and a listener.
    View view;
    // Throws if the id is missing under source or the view is not an ImageView; the quoted text
    // names the field in that error.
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
    // The description names both the field and the onClick method, since a missing layout1 breaks
    // both.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", AutoLinearLayout.class);
    layout1View = view;
    // Clicks pass a debounce. Once one click is handled, further clicks on any such listener are
    // dropped until the main thread runs its re-enable step, so a fast double tap on a day or on
    // OK runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded unchanged; onClick picks the action from its id.
        target.onClick(p0);
      }
    });
    target.txtWeek2 = Utils.findRequiredViewAsType(source, R.id.txt_week2, "field 'txtWeek2'", TextView.class);
    target.txtMonth2 = Utils.findRequiredViewAsType(source, R.id.txt_month2, "field 'txtMonth2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", AutoLinearLayout.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtWeek3 = Utils.findRequiredViewAsType(source, R.id.txt_week3, "field 'txtWeek3'", TextView.class);
    target.txtMonth3 = Utils.findRequiredViewAsType(source, R.id.txt_month3, "field 'txtMonth3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", AutoLinearLayout.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtWeek4 = Utils.findRequiredViewAsType(source, R.id.txt_week4, "field 'txtWeek4'", TextView.class);
    target.txtMonth4 = Utils.findRequiredViewAsType(source, R.id.txt_month4, "field 'txtMonth4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", AutoLinearLayout.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtWeek5 = Utils.findRequiredViewAsType(source, R.id.txt_week5, "field 'txtWeek5'", TextView.class);
    target.txtMonth5 = Utils.findRequiredViewAsType(source, R.id.txt_month5, "field 'txtMonth5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onClick'");
    target.layout5 = Utils.castView(view, R.id.layout5, "field 'layout5'", AutoLinearLayout.class);
    layout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtWeek6 = Utils.findRequiredViewAsType(source, R.id.txt_week6, "field 'txtWeek6'", TextView.class);
    target.txtMonth6 = Utils.findRequiredViewAsType(source, R.id.txt_month6, "field 'txtMonth6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout6, "field 'layout6' and method 'onClick'");
    target.layout6 = Utils.castView(view, R.id.layout6, "field 'layout6'", AutoLinearLayout.class);
    layout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtWeek7 = Utils.findRequiredViewAsType(source, R.id.txt_week7, "field 'txtWeek7'", TextView.class);
    target.txtMonth7 = Utils.findRequiredViewAsType(source, R.id.txt_month7, "field 'txtMonth7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout7, "field 'layout7' and method 'onClick'");
    target.layout7 = Utils.castView(view, R.id.layout7, "field 'layout7'", AutoLinearLayout.class);
    layout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click handler here; taps on its slots are handled by the adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // OK is bound like the day layouts, so it shares the same debounced onClick path.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onClick'");
    target.txtOk = Utils.castView(view, R.id.txt_ok, "field 'txtOk'", TextView.class);
    txtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the fields before the listeners and calls the base unbind last, the reverse of the
    // constructor's order.
    DoctorTimeActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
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

    // Detaching the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;
    layout6View.setOnClickListener(null);
    layout6View = null;
    layout7View.setOnClickListener(null);
    layout7View = null;
    txtOkView.setOnClickListener(null);
    txtOkView = null;

    super.unbind();
  }
}

/*
 * Connects the views of the shop work-time screen to fields on PetShopWorkTimeActivity, and sends
 * clicks on the seven day rows and the confirm text to the activity's single onClick(View). The
 * constructor looks up each view by resource id under a source view and assigns it to the
 * activity. It keeps its own references to the clickable views so that unbind() can detach their
 * listeners later. unbind() reverses everything exactly once and then lets the base binding clear
 * its own fields.
 */
package com.valnotix.pet.mine.petshop;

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

public class PetShopWorkTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value marks the binding as
   * already released.
   */
  private PetShopWorkTimeActivity target;

  /**
   * viewLayout1 to viewLayout7 and viewTxtOk hold the views that received click listeners, and
   * they are the only handles unbind() uses to remove those listeners.
   */
  private View viewLayout1;

  private View viewLayout2;

  private View viewLayout3;

  private View viewLayout4;

  private View viewLayout5;

  private View viewLayout6;

  private View viewLayout7;

  private View viewTxtOk;

  /**
   * Uses the activity's window decor view as the root for every lookup, so this works only once
   * the content view has been set.
   */
  @UiThread
  public PetShopWorkTimeActivity_ViewBinding(PetShopWorkTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetShopWorkTimeActivity_ViewBinding(final PetShopWorkTimeActivity target, View source) {
    // The base binding runs first and binds the toolbar-related parent fields before this class
    // adds the screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // type. The quoted text only names the field in that error message.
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
    // The seven day rows follow one pattern: two text fields for the row, then the row layout,
    // whose raw view is kept and given a click listener.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    // castView is separate from the lookup so that the untyped view stays in the local variable
    // for storing and wiring the listener.
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", AutoLinearLayout.class);
    viewLayout1 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous dispatch has
    // finished. Every listener calls the same target.onClick, so the activity must tell rows apart
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek2 = Utils.findRequiredViewAsType(source, R.id.txt_week2, "field 'txtWeek2'", TextView.class);
    target.txtMonth2 = Utils.findRequiredViewAsType(source, R.id.txt_month2, "field 'txtMonth2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onClick'");
    target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", AutoLinearLayout.class);
    viewLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek3 = Utils.findRequiredViewAsType(source, R.id.txt_week3, "field 'txtWeek3'", TextView.class);
    target.txtMonth3 = Utils.findRequiredViewAsType(source, R.id.txt_month3, "field 'txtMonth3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", AutoLinearLayout.class);
    viewLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek4 = Utils.findRequiredViewAsType(source, R.id.txt_week4, "field 'txtWeek4'", TextView.class);
    target.txtMonth4 = Utils.findRequiredViewAsType(source, R.id.txt_month4, "field 'txtMonth4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", AutoLinearLayout.class);
    viewLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek5 = Utils.findRequiredViewAsType(source, R.id.txt_week5, "field 'txtWeek5'", TextView.class);
    target.txtMonth5 = Utils.findRequiredViewAsType(source, R.id.txt_month5, "field 'txtMonth5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onClick'");
    target.layout5 = Utils.castView(view, R.id.layout5, "field 'layout5'", AutoLinearLayout.class);
    viewLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek6 = Utils.findRequiredViewAsType(source, R.id.txt_week6, "field 'txtWeek6'", TextView.class);
    target.txtMonth6 = Utils.findRequiredViewAsType(source, R.id.txt_month6, "field 'txtMonth6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout6, "field 'layout6' and method 'onClick'");
    target.layout6 = Utils.castView(view, R.id.layout6, "field 'layout6'", AutoLinearLayout.class);
    viewLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtWeek7 = Utils.findRequiredViewAsType(source, R.id.txt_week7, "field 'txtWeek7'", TextView.class);
    target.txtMonth7 = Utils.findRequiredViewAsType(source, R.id.txt_month7, "field 'txtMonth7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout7, "field 'layout7' and method 'onClick'");
    target.layout7 = Utils.castView(view, R.id.layout7, "field 'layout7'", AutoLinearLayout.class);
    viewLayout7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The confirm text view follows the same click wiring as the day rows and reaches the same
    // onClick method.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onClick'");
    target.txtOk = Utils.castView(view, R.id.txt_ok, "field 'txtOk'", TextView.class);
    viewTxtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The first call releases everything. A second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    PetShopWorkTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a partly failed unbind still counts as done.
    this.target = null;

    // Nulling every field lets the activity drop its references to the view tree. It has to be
    // done before the listeners are removed, because these writes go through the local target.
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

    // The anonymous listeners capture target, so detaching them breaks the view-to-activity
    // reference chain.
    viewLayout1.setOnClickListener(null);
    viewLayout1 = null;
    viewLayout2.setOnClickListener(null);
    viewLayout2 = null;
    viewLayout3.setOnClickListener(null);
    viewLayout3 = null;
    viewLayout4.setOnClickListener(null);
    viewLayout4 = null;
    viewLayout5.setOnClickListener(null);
    viewLayout5 = null;
    viewLayout6.setOnClickListener(null);
    viewLayout6 = null;
    viewLayout7.setOnClickListener(null);
    viewLayout7 = null;
    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;

    // Called last, which mirrors the constructor, where super runs first.
    super.unbind();
  }
}

/*
 * Binds the views of a seven-row screen to the fields of a PetHospitalWorkTimeActivity and sends
 * its clicks to that activity. The constructor looks up each view by id under a root view and
 * stores it in the activity's field. It attaches a debouncing listener to the seven rows and to
 * the confirm text, and every listener calls the activity's single onClick. The views that carry
 * listeners are also kept here so that unbind can detach them. unbind may run once after
 * construction: it nulls the activity's fields, removes the listeners, then lets the base binding
 * clear its own.
 */
package com.valnotix.pet.mine.pethospital;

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

public class PetHospitalWorkTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private PetHospitalWorkTimeActivity target;

  /**
   * These views have listeners attached and are kept only so unbind can call
   * setOnClickListener(null) on them. By that point unbind has already nulled the activity's own
   * layoutN fields, so those can't be used.
   */
  private View layout1ClickView;

  private View layout2ClickView;

  private View layout3ClickView;

  private View layout4ClickView;

  private View layout5ClickView;

  private View layout6ClickView;

  private View layout7ClickView;

  private View okClickView;

  @UiThread
  public PetHospitalWorkTimeActivity_ViewBinding(PetHospitalWorkTimeActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // window. The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetHospitalWorkTimeActivity_ViewBinding(final PetHospitalWorkTimeActivity target,
      View source) {
    // The base binding runs first, with the same target and root.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing under
    // source or the view is of another type. A layout that lacks any of these ids therefore cannot
    // open this screen.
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
    // A clickable view is fetched once, cast for the field and saved in its ClickView field. The
    // description names both the field and onClick so an error message covers both uses.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", AutoLinearLayout.class);
    layout1ClickView = view;
    // DebouncingOnClickListener drops a click on any debounced view that arrives before the
    // previous click's posted re-enable has run on the main thread, so a double tap reaches
    // onClick once. The view is passed on so the activity can tell the rows apart by id.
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
    layout2ClickView = view;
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
    layout3ClickView = view;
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
    layout4ClickView = view;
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
    layout5ClickView = view;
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
    layout6ClickView = view;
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
    layout7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // recyclerView gets no listener; only the seven rows and txtOk are clickable.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // txtOk shares the same onClick, so the activity's switch must handle R.id.txt_ok as well as
    // the seven row ids.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'onClick'");
    target.txtOk = Utils.castView(view, R.id.txt_ok, "field 'txtOk'", TextView.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything is cleared. A second
    // unbind therefore throws IllegalStateException instead of working on views that are already
    // gone.
    PetHospitalWorkTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the view tree once unbound.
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

    // Listeners are removed because each anonymous listener holds the activity. The saved view
    // fields are used here because target.layoutN were cleared above.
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
    okClickView.setOnClickListener(null);
    okClickView = null;

    // The base binding clears its own fields last, after this class has cleared its fields.
    super.unbind();
  }
}

/*
 * Connects MyPetHospitalActivity's view fields to views under a given root and routes clicks on
 * the time and task layouts to its onClick. The constructor looks up each required view by id and
 * casts it to the field's type. It keeps the two clickable views so unbind can remove their
 * listeners. unbind nulls every field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.valnotix.pet.mine.pethospital;

import android.support.annotation.UiThread;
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

public class MyPetHospitalActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the fields; it becomes null once unbound, which is how a repeated
   * unbind is detected.
   */
  private MyPetHospitalActivity activity;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View layoutTimeView;

  private View layoutTaskView;

  @UiThread
  public MyPetHospitalActivity_ViewBinding(MyPetHospitalActivity activity) {
    // Without an explicit root, views are searched in the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyPetHospitalActivity_ViewBinding(MyPetHospitalActivity activity, View source) {
    // The base binding handles the fields declared in BaseActivity before this class fills its
    // own.
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error message.
    activity.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    activity.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    activity.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    activity.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    activity.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    // This id feeds both a field and the onClick method, so the view is looked up once, then cast
    // and given the listener.
    View view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    activity.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", AutoRelativeLayout.class);
    layoutTimeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap cannot open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_task, "field 'layoutTask' and method 'onClick'");
    activity.layoutTask = Utils.castView(view, R.id.layout_task, "field 'layoutTask'", AutoRelativeLayout.class);
    layoutTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPetHospitalActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.topLeftImg = null;
    activity.toolbarBack = null;
    activity.toolbarTitle = null;
    activity.toolbarTxt = null;
    activity.toolbarTxtRight = null;
    activity.imgRight = null;
    activity.toolbarTxtMore = null;
    activity.toolbar = null;
    activity.layoutTime = null;
    activity.layoutTask = null;
    activity.layout = null;

    // Listeners are removed so the views stop holding the activity through the anonymous listener
    // objects.
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    layoutTaskView.setOnClickListener(null);
    layoutTaskView = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}

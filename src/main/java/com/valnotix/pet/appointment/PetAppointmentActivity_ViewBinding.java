/*
 * Connects PetAppointmentActivity's views and click method to its fields, and later disconnects
 * them. The one-argument constructor searches the whole window. The two-argument one looks up each
 * id, stores it in the target's field and keeps the two clickable views so unbind can detach them.
 * unbind clears the fields and listeners, then calls the base class; a second call throws.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class PetAppointmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept until unbind; null afterwards marks the bindings as cleared.
   */
  private PetAppointmentActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View serviceAppointView;

  private View ghAppointView;

  @UiThread
  public PetAppointmentActivity_ViewBinding(PetAppointmentActivity target) {
    // The decor view is the root, so every view in the window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetAppointmentActivity_ViewBinding(final PetAppointmentActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type, and the description string names the
    // field in the error.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    // Found once and then cast, because this view serves both a field and the click method; the
    // description names both.
    view = Utils.findRequiredView(source, R.id.img_service_appointment, "field 'imgServiceAppointment' and method 'onViewClicked'");
    target.imgServiceAppointment = Utils.castView(view, R.id.img_service_appointment, "field 'imgServiceAppointment'", ImageView.class);
    serviceAppointView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current click has been
    // handled, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gh_appointment, "field 'imgGhAppointment' and method 'onViewClicked'");
    target.imgGhAppointment = Utils.castView(view, R.id.img_gh_appointment, "field 'imgGhAppointment'", ImageView.class);
    ghAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
  }

  @Override
  public void unbind() {
    PetAppointmentActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.imgServiceAppointment = null;
    target.imgGhAppointment = null;
    target.toolbarTxtRight = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    serviceAppointView.setOnClickListener(null);
    serviceAppointView = null;
    ghAppointView.setOnClickListener(null);
    ghAppointView = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}

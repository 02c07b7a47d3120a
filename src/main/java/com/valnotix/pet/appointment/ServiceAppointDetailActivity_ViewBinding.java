/*
 * Fills the fields of a ServiceAppointDetailActivity with views found by id under a root view. It
 * sends clicks on five of them (txtMore, imgPhone, txtLocation, txtDistance and txtAppoint) to the
 * activity's single onViewClicked method. The constructor binds the parent's views through
 * BaseActivity_ViewBinding and then binds its own. The five clickable views are remembered in
 * private fields. unbind reverses the work in a fixed order: it checks and drops the target, nulls
 * the activity fields, detaches the five listeners, and finally calls the base unbind. It can be
 * called only once per binding.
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

public class ServiceAppointDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private ServiceAppointDetailActivity target;

  /**
   * The five click sources are kept here because unbind needs them to remove their listeners after
   * the matching activity fields have already been set to null.
   */
  private View txtMoreView;
  private View imgPhoneView;
  private View txtLocationView;
  private View txtDistanceView;
  private View txtAppointView;

  @UiThread
  public ServiceAppointDetailActivity_ViewBinding(ServiceAppointDetailActivity target) {
    // Defaults the root to the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAppointDetailActivity_ViewBinding(final ServiceAppointDetailActivity target,
      View source) {
    // The parent binding fills the inherited fields before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is not under the root or
    // the view has another class. A layout that drops or changes one of these views therefore
    // fails here, not later at use.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);
    target.txtXg = Utils.findRequiredViewAsType(source, R.id.txt_xg, "field 'txtXg'", TextView.class);
    target.txtHj = Utils.findRequiredViewAsType(source, R.id.txt_hj, "field 'txtHj'", TextView.class);
    target.txtFw = Utils.findRequiredViewAsType(source, R.id.txt_fw, "field 'txtFw'", TextView.class);
    target.layoutDes = Utils.findRequiredViewAsType(source, R.id.layout_des, "field 'layoutDes'", AutoLinearLayout.class);
    // The five star images are bound as five separate required fields, so the layout must keep all
    // five ids.
    target.imgStart1 = Utils.findRequiredViewAsType(source, R.id.img_start1, "field 'imgStart1'", ImageView.class);
    target.imgStart2 = Utils.findRequiredViewAsType(source, R.id.img_start2, "field 'imgStart2'", ImageView.class);
    target.imgStart3 = Utils.findRequiredViewAsType(source, R.id.img_start3, "field 'imgStart3'", ImageView.class);
    target.imgStart4 = Utils.findRequiredViewAsType(source, R.id.img_start4, "field 'imgStart4'", ImageView.class);
    target.imgStart5 = Utils.findRequiredViewAsType(source, R.id.img_start5, "field 'imgStart5'", ImageView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.layoutDes1 = Utils.findRequiredViewAsType(source, R.id.layout_des1, "field 'layoutDes1'", AutoLinearLayout.class);
    target.txtIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'txtIntroduce'", TextView.class);
    target.txtMainTask = Utils.findRequiredViewAsType(source, R.id.txt_main_task, "field 'txtMainTask'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A clickable view is looked up once and used both as the cast field value and as the click
    // source. The id passed to castView must match the lookup for the error message to name the
    // right field.
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'txtMore' and method 'onViewClicked'");
    target.txtMore = Utils.castView(view, R.id.txt_more, "field 'txtMore'", TextView.class);
    txtMoreView = view;
    // The debouncing listener blocks further clicks on bound views until the main thread has
    // handled the first one, so a quick double tap gives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share onViewClicked and pass the clicked view. The handler must tell them
        // apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txtLocation' and method 'onViewClicked'");
    target.txtLocation = Utils.castView(view, R.id.txt_location, "field 'txtLocation'", TextView.class);
    txtLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_distance, "field 'txtDistance' and method 'onViewClicked'");
    target.txtDistance = Utils.castView(view, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    txtDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_appoint, "field 'txtAppoint' and method 'onViewClicked'");
    target.txtAppoint = Utils.castView(view, R.id.txt_appoint, "field 'txtAppoint'", TextView.class);
    txtAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to the end of the constructor get no click listener from this binding.
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
    target.txtMoreComments = Utils.findRequiredViewAsType(source, R.id.txt_more_comments, "field 'txtMoreComments'", TextView.class);
    target.layoutMoreComment = Utils.findRequiredViewAsType(source, R.id.layout_more_comment, "field 'layoutMoreComment'", AutoLinearLayout.class);
    target.imgTj = Utils.findRequiredViewAsType(source, R.id.img_tj, "field 'imgTj'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceAppointDetailActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the binding no longer refers to the activity once the fields are reset.
    this.target = null;

    // The resets follow the binding order, and each field set in the constructor has a reset here.
    // A field added above needs a matching line in this list.
    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.imgLogo = null;
    target.txtName = null;
    target.imgState = null;
    target.imgAttention = null;
    target.txtXg = null;
    target.txtHj = null;
    target.txtFw = null;
    target.layoutDes = null;
    target.imgStart1 = null;
    target.imgStart2 = null;
    target.imgStart3 = null;
    target.imgStart4 = null;
    target.imgStart5 = null;
    target.txtScore = null;
    target.layoutDes1 = null;
    target.txtIntroduce = null;
    target.txtMainTask = null;
    target.recyclerview = null;
    target.txtMore = null;
    target.imgPhone = null;
    target.txtLocation = null;
    target.txtDistance = null;
    target.txtAppoint = null;
    target.recyclerviewComment = null;
    target.txtMoreComments = null;
    target.layoutMoreComment = null;
    target.imgTj = null;

    // Detaching the listeners releases the anonymous listeners, which capture the activity, before
    // the stored views are dropped.
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;
    txtDistanceView.setOnClickListener(null);
    txtDistanceView = null;
    txtAppointView.setOnClickListener(null);
    txtAppointView = null;

    // The base class clears its inherited fields last.
    super.unbind();
  }
}

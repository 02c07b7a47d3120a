/*
 * Binds the hospital detail screen's views to fields of HospitalDetailActivity, routes clicks on
 * the location text, distance text and phone image to its onViewClicked method, and undoes both in
 * unbind. The constructor first lets the base binding bind its part, then looks up each view by id
 * under the source view and writes it into the activity. The activity reference and the three
 * clickable views are kept so that unbind can null the activity fields, detach the listeners and
 * then hand over to the base class. Each instance is meant to be bound once and unbound once; a
 * second unbind throws.
 */
package com.valnotix.pet.appointment;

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

public class HospitalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind tells
   * that bindings were already cleared.
   */
  private HospitalDetailActivity hospitalActivity;

  /**
   * The three views below are the ones given click listeners; they are held here as plain views so
   * unbind can remove those listeners after the activity's own fields are nulled.
   */
  private View txtLocationView;

  private View txtDistanceView;

  private View imgPhoneView;

  @android.support.annotation.UiThread
  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @android.support.annotation.UiThread
  public HospitalDetailActivity_ViewBinding(final HospitalDetailActivity target, View source) {
    // The base binding runs first so its fields are bound before the ones below.
    super(target, source);

    this.hospitalActivity = target;

    // Each required lookup throws IllegalStateException if the id is missing under source or the
    // view is not of the given class; the quoted text only names the field in that message.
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
    target.imgStart1 = Utils.findRequiredViewAsType(source, R.id.img_start1, "field 'imgStart1'", ImageView.class);
    target.imgStart2 = Utils.findRequiredViewAsType(source, R.id.img_start2, "field 'imgStart2'", ImageView.class);
    target.imgStart3 = Utils.findRequiredViewAsType(source, R.id.img_start3, "field 'imgStart3'", ImageView.class);
    target.imgStart4 = Utils.findRequiredViewAsType(source, R.id.img_start4, "field 'imgStart4'", ImageView.class);
    target.imgStart5 = Utils.findRequiredViewAsType(source, R.id.img_start5, "field 'imgStart5'", ImageView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.layoutDes1 = Utils.findRequiredViewAsType(source, R.id.layout_des1, "field 'layoutDes1'", AutoLinearLayout.class);
    target.txtMainTask = Utils.findRequiredViewAsType(source, R.id.txt_main_task, "field 'txtMainTask'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    View view;
    // Clickable views are found and cast in two steps so the uncast view can be kept in a field
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txtLocation' and method 'onViewClicked'");
    target.txtLocation = Utils.castView(view, R.id.txt_location, "field 'txtLocation'", TextView.class);
    txtLocationView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the view runs on
    // the main thread, so a quick double tap calls onViewClicked once; all three views share that
    // one handler, which must tell them apart by the view it receives.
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
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
    target.txtMoreComments = Utils.findRequiredViewAsType(source, R.id.txt_more_comments, "field 'txtMoreComments'", TextView.class);
    target.layoutMoreComment = Utils.findRequiredViewAsType(source, R.id.layout_more_comment, "field 'layoutMoreComment'", AutoLinearLayout.class);
    target.txtIntroduce = Utils.findRequiredViewAsType(source, R.id.txt_introduce, "field 'txtIntroduce'", TextView.class);
    target.imgTj = Utils.findRequiredViewAsType(source, R.id.img_tj, "field 'imgTj'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read and the field cleared before any other work, so a repeat call hits the
    // null check instead of clearing twice.
    HospitalDetailActivity target = this.hospitalActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.hospitalActivity = null;

    // Every field the constructor filled is nulled, so the activity no longer holds these views
    // once unbound.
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
    target.txtMainTask = null;
    target.recyclerview = null;
    target.txtLocation = null;
    target.txtDistance = null;
    target.imgPhone = null;
    target.recyclerviewComment = null;
    target.txtMoreComments = null;
    target.layoutMoreComment = null;
    target.txtIntroduce = null;
    target.imgTj = null;

    // The anonymous listeners capture target, so they are removed from the views to drop that
    // reference as well.
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;
    txtDistanceView.setOnClickListener(null);
    txtDistanceView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}

/*
 * Binds the doctor detail views into DoctorDetailActivity fields with ButterKnife and releases
 * them again. The constructor first lets BaseActivity_ViewBinding bind its own part of the same
 * root, then looks up each view by resource id. unbind clears those fields in the same order and
 * then passes on to the superclass. Every lookup here is required, so binding fails when any id is
 * absent from the searched view tree.
 */
package com.valnotix.pet.health;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DoctorDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; it is set to null on the first unbind, and that null
   * marks the bindings as cleared.
   */
  private DoctorDetailActivity target;

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the window's decor view as the search root, so the views are found anywhere in the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target, View source) {
    // super runs first so the base bindings exist before this class adds its own; source is the
    // root that every lookup below searches.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the quoted string, when the id
    // is missing or the view found is not of the given class. Because the cast happens here,
    // changing a view's type in the layout fails at bind time rather than later.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);
    target.txtSc = Utils.findRequiredViewAsType(source, R.id.txt_sc, "field 'txtSc'", TextView.class);
    target.txtHospital = Utils.findRequiredViewAsType(source, R.id.txt_hospital, "field 'txtHospital'", TextView.class);
    target.layoutDes = Utils.findRequiredViewAsType(source, R.id.layout_des, "field 'layoutDes'", AutoLinearLayout.class);
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year, "field 'txtYear'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    // The five star images are bound as separate fields, so the activity sets each one on its own;
    // the layout must provide all five ids img_start1 through img_start5.
    target.imgStart1 = Utils.findRequiredViewAsType(source, R.id.img_start1, "field 'imgStart1'", ImageView.class);
    target.imgStart2 = Utils.findRequiredViewAsType(source, R.id.img_start2, "field 'imgStart2'", ImageView.class);
    target.imgStart3 = Utils.findRequiredViewAsType(source, R.id.img_start3, "field 'imgStart3'", ImageView.class);
    target.imgStart4 = Utils.findRequiredViewAsType(source, R.id.img_start4, "field 'imgStart4'", ImageView.class);
    target.imgStart5 = Utils.findRequiredViewAsType(source, R.id.img_start5, "field 'imgStart5'", ImageView.class);
    target.layoutDes1 = Utils.findRequiredViewAsType(source, R.id.layout_des1, "field 'layoutDes1'", AutoLinearLayout.class);
    target.txtSrc = Utils.findRequiredViewAsType(source, R.id.txt_src, "field 'txtSrc'", TextView.class);
    target.txtGrsc = Utils.findRequiredViewAsType(source, R.id.txt_grsc, "field 'txtGrsc'", TextView.class);
    target.imgHospital = Utils.findRequiredViewAsType(source, R.id.img_hospital, "field 'imgHospital'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.txtHospitalName = Utils.findRequiredViewAsType(source, R.id.txt_hospital_name, "field 'txtHospitalName'", TextView.class);
    target.txtHospitalAddress = Utils.findRequiredViewAsType(source, R.id.txt_hospital_address, "field 'txtHospitalAddress'", TextView.class);
    target.txtHospitalDistance = Utils.findRequiredViewAsType(source, R.id.txt_hospital_distance, "field 'txtHospitalDistance'", TextView.class);
    target.txtMoreComments = Utils.findRequiredViewAsType(source, R.id.txt_more_comments, "field 'txtMoreComments'", TextView.class);
    target.layoutMoreComment = Utils.findRequiredViewAsType(source, R.id.layout_more_comment, "field 'layoutMoreComment'", AutoLinearLayout.class);
    target.txtAskDoctor = Utils.findRequiredViewAsType(source, R.id.txt_ask_doctor, "field 'txtAskDoctor'", TextView.class);
    // The comment list is only bound here; its adapter and layout manager are left for the
    // activity to set.
    target.recyclerviewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerviewComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the views can still be cleared through it.
    DoctorDetailActivity target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its view references when the screen goes away.
    // This list must stay in step with the constructor, or a field added there keeps its view
    // after unbind.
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
    target.txtSc = null;
    target.txtHospital = null;
    target.layoutDes = null;
    target.txtYear = null;
    target.txtScore = null;
    target.imgStart1 = null;
    target.imgStart2 = null;
    target.imgStart3 = null;
    target.imgStart4 = null;
    target.imgStart5 = null;
    target.layoutDes1 = null;
    target.txtSrc = null;
    target.txtGrsc = null;
    target.imgHospital = null;
    target.imgMore = null;
    target.txtHospitalName = null;
    target.txtHospitalAddress = null;
    target.txtHospitalDistance = null;
    target.txtMoreComments = null;
    target.layoutMoreComment = null;
    target.txtAskDoctor = null;
    target.recyclerviewComment = null;

    // The base class clears its own bindings last, the reverse of the constructor, where super ran
    // first.
    super.unbind();
  }
}

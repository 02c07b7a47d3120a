/*
 * Connects WeightRecordActivity's view fields to views in its layout for ButterKnife, which
 * locates this class by its _ViewBinding suffix when the activity calls ButterKnife.bind(this).
 * The constructor lets the base binding run first, then looks up each id under the root view and
 * stores the view, cast to the field's type, on the activity. unbind sets every one of those
 * fields back to null and can run only once.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.coorchice.library.SuperTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class WeightRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeightRecordActivity target;

  @UiThread
  public WeightRecordActivity_ViewBinding(WeightRecordActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightRecordActivity_ViewBinding(WeightRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: if an id is missing from the layout or its view has a different
    // type, binding stops with an exception whose message names the field in quotes.
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.mTxtTotalTime = Utils.findRequiredViewAsType(source, R.id.txt_total_time, "field 'mTxtTotalTime'", TextView.class);
    target.mImgPetState = Utils.findRequiredViewAsType(source, R.id.img_pet_state, "field 'mImgPetState'", ImageView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", AutoRelativeLayout.class);
    target.mTxtCurrentDate = Utils.findRequiredViewAsType(source, R.id.txt_current_date, "field 'mTxtCurrentDate'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLineChart'", LineChart.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", AutoLinearLayout.class);
    target.mTxtYearWeight = Utils.findRequiredViewAsType(source, R.id.txt_year_weight, "field 'mTxtYearWeight'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", AutoLinearLayout.class);
    target.mMutiLineChart = Utils.findRequiredViewAsType(source, R.id.muti_line_chart, "field 'mMutiLineChart'", LineChart.class);
    target.mSupertxt1 = Utils.findRequiredViewAsType(source, R.id.supertxt_1, "field 'mSupertxt1'", SuperTextView.class);
    target.mSupertxt2 = Utils.findRequiredViewAsType(source, R.id.supertxt_2, "field 'mSupertxt2'", SuperTextView.class);
    target.mSupertxt3 = Utils.findRequiredViewAsType(source, R.id.supertxt_3, "field 'mSupertxt3'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    WeightRecordActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later, such as a late
    // weight reply, must check a field before using it.
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mTxtTotalTime = null;
    target.mImgPetState = null;
    target.mRl = null;
    target.mTxtCurrentDate = null;
    target.mLineChart = null;
    target.mTopView = null;
    target.mTxtYearWeight = null;
    target.mBottomView = null;
    target.mMutiLineChart = null;
    target.mSupertxt1 = null;
    target.mSupertxt2 = null;
    target.mSupertxt3 = null;

    // The base class's bindings are released last, after this class's own fields.
    super.unbind();
  }
}

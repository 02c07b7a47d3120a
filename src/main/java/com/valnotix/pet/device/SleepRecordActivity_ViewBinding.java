/*
 * Connects the toolbar, the pet-state image, the tab strip, the pager and the date and time text
 * views of a SleepRecordActivity layout to the activity's fields, and clears those fields again
 * later. The constructor lets the base binding run first and then looks up each view by id inside
 * the source view. unbind works in reverse: it nulls this class's fields and then hands off to the
 * base class. Between the constructor and unbind, the activity can use every bound field. After
 * unbind it must not use them.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SleepRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Null here means the bindings were already cleared.
   */
  private SleepRecordActivity target;

  @UiThread
  public SleepRecordActivity_ViewBinding(SleepRecordActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepRecordActivity_ViewBinding(SleepRecordActivity target, View source) {
    // The base binding runs first, so fields the base class owns are set before this class's own
    // lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view is not of the given type.
    // The quoted field name appears in that error.
    target.mTopLeftImg = Utils.findRequiredViewAsType(
        source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(
        source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(
        source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(
        source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(
        source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(
        source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.mImgPetState = Utils.findRequiredViewAsType(
        source, R.id.img_pet_state, "field 'mImgPetState'", ImageView.class);
    target.mTl = Utils.findRequiredViewAsType(
        source, R.id.tl, "field 'mTl'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(
        source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mTxtCurrentDate = Utils.findRequiredViewAsType(
        source, R.id.txt_current_date, "field 'mTxtCurrentDate'", TextView.class);
    target.mTxtTotalTime = Utils.findRequiredViewAsType(
        source, R.id.txt_total_time, "field 'mTxtTotalTime'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(
        source, R.id.rl, "field 'mRl'", AutoRelativeLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(
        source, R.id.top_view, "field 'mTopView'", AutoLinearLayout.class);
    target.mTxtTime1 = Utils.findRequiredViewAsType(
        source, R.id.txt_time1, "field 'mTxtTime1'", TextView.class);
    target.mTxtTime2 = Utils.findRequiredViewAsType(
        source, R.id.txt_time2, "field 'mTxtTime2'", TextView.class);
    target.mTxtTime3 = Utils.findRequiredViewAsType(
        source, R.id.txt_time3, "field 'mTxtTime3'", TextView.class);
    target.mTxtTime4 = Utils.findRequiredViewAsType(
        source, R.id.txt_time4, "field 'mTxtTime4'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(
        source, R.id.bottom_view, "field 'mBottomView'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    SleepRecordActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mImgPetState = null;
    target.mTl = null;
    target.mViewpager = null;
    target.mTxtCurrentDate = null;
    target.mTxtTotalTime = null;
    target.mRl = null;
    target.mTopView = null;
    target.mTxtTime1 = null;
    target.mTxtTime2 = null;
    target.mTxtTime3 = null;
    target.mTxtTime4 = null;
    target.mBottomView = null;

    // The base fields are released only after this class's fields, which mirrors the order used
    // when binding.
    super.unbind();
  }
}

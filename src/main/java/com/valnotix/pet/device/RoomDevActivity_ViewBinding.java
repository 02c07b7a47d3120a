/*
 * Wires a RoomDevActivity's view fields and click handling to the views of its inflated layout,
 * using ButterKnife helpers. The two-argument constructor looks up each view by resource id, casts
 * it to the field's declared type and stores it directly in the activity. Six of those views also
 * get a debounced click listener that forwards to the activity's onViewClicked. unbind reverses
 * all of this and must come after construction and at most once, because it throws when the stored
 * target is already null. The parent binding is set up before this class's fields and torn down
 * after them.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.RotateImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the bound activity and the six clickable views between construction and unbind.
 */
public class RoomDevActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RoomDevActivity target;

  /**
   * Each of these six views keeps a click listener that captures the activity, so unbind needs
   * them to detach it. The activity's own fields cannot be used for this, because unbind nulls
   * those first.
   */
  private View txtRecordClickView;
  private View txtSwitchClickView;
  private View imgPetStateClickView;
  private View txtHandleClickView;
  private View txtAutoClickView;
  private View txtClearClickView;

  /**
   * Binds against the window's decor view, so an id anywhere in the activity's window can be
   * found. The window must already hold the inflated layout, or the required lookups fail.
   */
  @UiThread
  public RoomDevActivity_ViewBinding(RoomDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread, with source already containing every id listed below. Each lookup
   * is required and fails with an exception naming the field when the id is missing or the view
   * has another type.
   */
  @UiThread
  public RoomDevActivity_ViewBinding(final RoomDevActivity target, View source) {
    // Lets the parent binding assign the fields it manages before this class assigns the rest.
    super(target, source);

    this.target = target;

    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    target.mTxtSurfaceTemp = Utils.findRequiredViewAsType(source, R.id.txtSurfaceTemp, "field 'mTxtSurfaceTemp'", TextView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", ImageView.class);
    target.mTxtInnerTemp = Utils.findRequiredViewAsType(source, R.id.txtInnerTemp, "field 'mTxtInnerTemp'", TextView.class);
    // Reused holder for each clickable view. It is looked up once as a plain View, kept for the
    // listener and the click-view field, and cast separately for the typed field.
    View view;
    // The description names both the field and the handler method, so a missing id reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.txt_record, "field 'mTxtRecord' and method 'onViewClicked'");
    target.mTxtRecord = Utils.castView(view, R.id.txt_record, "field 'mTxtRecord'", TextView.class);
    txtRecordClickView = view;
    // All six listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by the view's id. The debouncing base class collapses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_switch, "field 'mTxtSwitch' and method 'onViewClicked'");
    target.mTxtSwitch = Utils.castView(view, R.id.txt_switch, "field 'mTxtSwitch'", TextView.class);
    txtSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mViewCircle = Utils.findRequiredViewAsType(source, R.id.view_circle, "field 'mViewCircle'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTxtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'mTxtState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_pet_state, "field 'mImgPetState' and method 'onViewClicked'");
    target.mImgPetState = Utils.castView(view, R.id.img_pet_state, "field 'mImgPetState'", ImageView.class);
    imgPetStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_handle, "field 'mTxtHandle' and method 'onViewClicked'");
    target.mTxtHandle = Utils.castView(view, R.id.txt_handle, "field 'mTxtHandle'", TextView.class);
    txtHandleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_auto, "field 'mTxtAuto' and method 'onViewClicked'");
    target.mTxtAuto = Utils.castView(view, R.id.txt_auto, "field 'mTxtAuto'", TextView.class);
    txtAutoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clear, "field 'mTxtClear' and method 'onViewClicked'");
    target.mTxtClear = Utils.castView(view, R.id.txt_clear, "field 'mTxtClear'", TextView.class);
    txtClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the bindings are field-only with no listener, so unbind only has to null them.
    target.mLayoutNormal = Utils.findRequiredViewAsType(source, R.id.layout_normal, "field 'mLayoutNormal'", AutoRelativeLayout.class);
    target.mImgRotateTemp = Utils.findRequiredViewAsType(source, R.id.img_rotate_temp, "field 'mImgRotateTemp'", RotateImageView.class);
    target.mVTmp = Utils.findRequiredView(source, R.id.v_tmp, "field 'mVTmp'");
    target.mTxtCurrentTempState = Utils.findRequiredViewAsType(source, R.id.txt_current_temp_state, "field 'mTxtCurrentTempState'", TextView.class);
    target.mTxtCurrentTempValue = Utils.findRequiredViewAsType(source, R.id.txt_current_temp_value, "field 'mTxtCurrentTempValue'", TextView.class);
    target.mTxtTempTime = Utils.findRequiredViewAsType(source, R.id.txt_temp_time, "field 'mTxtTempTime'", TextView.class);
    target.mTxtTemp = Utils.findRequiredViewAsType(source, R.id.txt_temp, "field 'mTxtTemp'", TextView.class);
    target.mLayoutTemp = Utils.findRequiredViewAsType(source, R.id.layout_temp, "field 'mLayoutTemp'", AutoRelativeLayout.class);
    target.mImgRotateClear = Utils.findRequiredViewAsType(source, R.id.img_rotate_clear, "field 'mImgRotateClear'", RotateImageView.class);
    target.mVClear = Utils.findRequiredView(source, R.id.v_clear, "field 'mVClear'");
    target.mTxtCurrentClearState = Utils.findRequiredViewAsType(source, R.id.txt_current_clear_state, "field 'mTxtCurrentClearState'", TextView.class);
    target.mTxtClearTemp = Utils.findRequiredViewAsType(source, R.id.txt_clear_temp, "field 'mTxtClearTemp'", TextView.class);
    target.mTxtTimeClear = Utils.findRequiredViewAsType(source, R.id.txt_time_clear, "field 'mTxtTimeClear'", TextView.class);
    target.mLayoutClear = Utils.findRequiredViewAsType(source, R.id.layout_clear, "field 'mLayoutClear'", AutoRelativeLayout.class);
    target.mImgRotateCombine = Utils.findRequiredViewAsType(source, R.id.img_rotate_combine, "field 'mImgRotateCombine'", RotateImageView.class);
    target.mTxtCombineTemp = Utils.findRequiredViewAsType(source, R.id.txt_combine_temp, "field 'mTxtCombineTemp'", TextView.class);
    target.mTxtCombineTime = Utils.findRequiredViewAsType(source, R.id.txt_combine_time, "field 'mTxtCombineTime'", TextView.class);
    target.mRCombine = Utils.findRequiredViewAsType(source, R.id.r_combine, "field 'mRCombine'", AutoLinearLayout.class);
    target.mTxtCombineTempState = Utils.findRequiredViewAsType(source, R.id.txt_combine_temp_state, "field 'mTxtCombineTempState'", TextView.class);
    target.mTxtCombineTempValue = Utils.findRequiredViewAsType(source, R.id.txt_combine_temp_value, "field 'mTxtCombineTempValue'", TextView.class);
    target.mTxtCombineClearState = Utils.findRequiredViewAsType(source, R.id.txt_combine_clear_state, "field 'mTxtCombineClearState'", TextView.class);
    target.mTxtCombineClearTime = Utils.findRequiredViewAsType(source, R.id.txt_combine_clear_time, "field 'mTxtCombineClearTime'", TextView.class);
    target.mLayoutCombine = Utils.findRequiredViewAsType(source, R.id.layout_combine, "field 'mLayoutCombine'", AutoRelativeLayout.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
    target.mTxtHum = Utils.findRequiredViewAsType(source, R.id.txtHum, "field 'mTxtHum'", TextView.class);
  }

  /**
   * Clears this class's state first and the parent's last, the reverse of the constructor's order.
   */
  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before anything else. A second call then
    // fails the check and throws instead of clearing twice.
    RoomDevActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the activity no longer references the view tree through these
    // fields. Reading any of them after unbind gives null.
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mImg1 = null;
    target.mTxtSurfaceTemp = null;
    target.mImg2 = null;
    target.mTxtInnerTemp = null;
    target.mTxtRecord = null;
    target.mTxtSwitch = null;
    target.mViewCircle = null;
    target.mVLine = null;
    target.mTxtState = null;
    target.mImgPetState = null;
    target.mTxtHandle = null;
    target.mTxtAuto = null;
    target.mTxtClear = null;
    target.mLayoutNormal = null;
    target.mImgRotateTemp = null;
    target.mVTmp = null;
    target.mTxtCurrentTempState = null;
    target.mTxtCurrentTempValue = null;
    target.mTxtTempTime = null;
    target.mTxtTemp = null;
    target.mLayoutTemp = null;
    target.mImgRotateClear = null;
    target.mVClear = null;
    target.mTxtCurrentClearState = null;
    target.mTxtClearTemp = null;
    target.mTxtTimeClear = null;
    target.mLayoutClear = null;
    target.mImgRotateCombine = null;
    target.mTxtCombineTemp = null;
    target.mTxtCombineTime = null;
    target.mRCombine = null;
    target.mTxtCombineTempState = null;
    target.mTxtCombineTempValue = null;
    target.mTxtCombineClearState = null;
    target.mTxtCombineClearTime = null;
    target.mLayoutCombine = null;
    target.mImg3 = null;
    target.mTxtHum = null;

    // Detaches each listener before dropping the view reference. A listener left on a view would
    // still hold the activity and call onViewClicked on it.
    txtRecordClickView.setOnClickListener(null);
    txtRecordClickView = null;
    txtSwitchClickView.setOnClickListener(null);
    txtSwitchClickView = null;
    imgPetStateClickView.setOnClickListener(null);
    imgPetStateClickView = null;
    txtHandleClickView.setOnClickListener(null);
    txtHandleClickView = null;
    txtAutoClickView.setOnClickListener(null);
    txtAutoClickView = null;
    txtClearClickView.setOnClickListener(null);
    txtClearClickView = null;

    // Runs after this class's cleanup, so the parent clears its own fields last.
    super.unbind();
  }
}

/*
 * Binds MainActivity's layout views to its fields and wires five clickable views to the single
 * target.onClick handler: imgNext and the four tab rows rl_tab1 to rl_tab4. The two-argument
 * constructor lets the base class bind its own fields first, then looks each id up in the source
 * view. unbind reverses this. It clears every field, detaches the five listeners kept in private
 * View fields, and then calls the base class. A binding can be unbound only once.
 */
package com.valnotix.pet;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.flyco.tablayout.CommonTabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. Nulling it in unbind also marks this binding
   * as already cleared.
   */
  private MainActivity target;

  /**
   * These raw view references exist only so unbind can remove their click listeners. The
   * activity's own fields are cleared separately.
   */
  private View imgNextView;

  private View rlTab1View;

  private View rlTab2View;

  private View rlTab3View;

  private View rlTab4View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the source, so each id may sit anywhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base class runs first, so its bindings are in place before these fields are filled.
    super(target, source);

    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a click listener.
    View view;
    // Each call looks up the id and casts it to the given class. The quoted description names the
    // field in the exception thrown if the view is missing or has the wrong type.
    target.mImgNodevice = Utils.findRequiredViewAsType(source, R.id.img_nodevice, "field 'mImgNodevice'", ImageView.class);
    target.mTxtNodevice = Utils.findRequiredViewAsType(source, R.id.txt_nodevice, "field 'mTxtNodevice'", TextView.class);
    target.mLayoutNoDevice = Utils.findRequiredViewAsType(source, R.id.layout_no_device, "field 'mLayoutNoDevice'", AutoRelativeLayout.class);
    target.mDevicePic = Utils.findRequiredViewAsType(source, R.id.device_pic, "field 'mDevicePic'", CircleImageView.class);
    target.mTxtDeviceId = Utils.findRequiredViewAsType(source, R.id.txtDeviceId, "field 'mTxtDeviceId'", TextView.class);
    target.mTxtDeviceName = Utils.findRequiredViewAsType(source, R.id.txtDeviceName, "field 'mTxtDeviceName'", TextView.class);
    target.mTxtDeviceState = Utils.findRequiredViewAsType(source, R.id.txtDeviceState, "field 'mTxtDeviceState'", TextView.class);
    // Lookup and cast are split here because the same view also gets a listener. The description
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.imgNext, "field 'mImgNext' and method 'onClick'");
    target.mImgNext = Utils.castView(view, R.id.imgNext, "field 'mImgNext'", ImageView.class);
    imgNextView = view;
    // Forwards the clicked view to target.onClick, which is shared by all five views and so must
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutHasDevice = Utils.findRequiredViewAsType(source, R.id.layout_has_device, "field 'mLayoutHasDevice'", AutoRelativeLayout.class);
    target.mLayoutDevice = Utils.findRequiredViewAsType(source, R.id.layout_device, "field 'mLayoutDevice'", RelativeLayout.class);
    // Bound as a plain View, with no cast.
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    target.mImgDeviceNext = Utils.findRequiredViewAsType(source, R.id.imgDeviceNext, "field 'mImgDeviceNext'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlAddDevice = Utils.findRequiredViewAsType(source, R.id.rl_add_device, "field 'mRlAddDevice'", AutoRelativeLayout.class);
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    // The same pattern as imgNext: one field, one stored reference for unbind, and one listener
    // calling the shared onClick.
    view = Utils.findRequiredView(source, R.id.rl_tab1, "field 'mRlTab1' and method 'onClick'");
    target.mRlTab1 = Utils.castView(view, R.id.rl_tab1, "field 'mRlTab1'", AutoRelativeLayout.class);
    rlTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab2, "field 'mRlTab2' and method 'onClick'");
    target.mRlTab2 = Utils.castView(view, R.id.rl_tab2, "field 'mRlTab2'", AutoRelativeLayout.class);
    rlTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab3, "field 'mRlTab3' and method 'onClick'");
    target.mRlTab3 = Utils.castView(view, R.id.rl_tab3, "field 'mRlTab3'", AutoRelativeLayout.class);
    rlTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tab4, "field 'mRlTab4' and method 'onClick'");
    target.mRlTab4 = Utils.castView(view, R.id.rl_tab4, "field 'mRlTab4'", AutoRelativeLayout.class);
    rlTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLeftDrawer = Utils.findRequiredViewAsType(source, R.id.left_drawer, "field 'mLeftDrawer'", FrameLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mTl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'mTl2'", CommonTabLayout.class);
    target.mDrawLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'mDrawLayout'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a later failure leaves the binding marked as unbound.
    this.target = null;

    // Dropping these references stops the activity from holding its view tree after it is finished
    // with it.
    target.mImgNodevice = null;
    target.mTxtNodevice = null;
    target.mLayoutNoDevice = null;
    target.mDevicePic = null;
    target.mTxtDeviceId = null;
    target.mTxtDeviceName = null;
    target.mTxtDeviceState = null;
    target.mImgNext = null;
    target.mLayoutHasDevice = null;
    target.mLayoutDevice = null;
    target.mV1 = null;
    target.mImgDeviceNext = null;
    target.mRecyclerView = null;
    target.mRlAddDevice = null;
    target.mImg1 = null;
    target.mRlTab1 = null;
    target.mImg2 = null;
    target.mRlTab2 = null;
    target.mImg3 = null;
    target.mRlTab3 = null;
    target.mImg4 = null;
    target.mRlTab4 = null;
    target.mLeftDrawer = null;
    target.mFlContainer = null;
    target.mTl2 = null;
    target.mDrawLayout = null;

    // Each listener captures the activity. Removing it breaks the path from the view back to the
    // activity before the stored reference is dropped.
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    rlTab1View.setOnClickListener(null);
    rlTab1View = null;
    rlTab2View.setOnClickListener(null);
    rlTab2View = null;
    rlTab3View.setOnClickListener(null);
    rlTab3View = null;
    rlTab4View.setOnClickListener(null);
    rlTab4View = null;

    // The base class is cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}

/*
 * Binds a DeviceListActivity's top bar, list, device image and add-device text from the layout. It
 * routes debounced clicks on the add-device text to the activity's no-argument onViewClicked. The
 * text view is also kept in a private field so unbind can detach its listener. unbind nulls the
 * activity's fields and throws IllegalStateException if called a second time.
 */
package com.valnotix.pet.devicemenu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class DeviceListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled here; it is set to null on unbind, and that null marks the
   * binding as cleared.
   */
  private DeviceListActivity target;

  /**
   * Only the add-device text is clickable, so it is the only view kept for listener removal.
   */
  private View tvAddDeviceView;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'mIvDevice'", CircleImageView.class);
    View view;
    // The view is looked up as a plain View first, so the same reference can be stored, given a
    // listener, and cast into mTvAddDevice.
    view = Utils.findRequiredView(source, R.id.tv_add_device, "field 'mTvAddDevice' and method 'onViewClicked'");
    target.mTvAddDevice = Utils.castView(view, R.id.tv_add_device, "field 'mTvAddDevice'", TextView.class);
    tvAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the handler without the view, because the activity's onViewClicked takes no
        // parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mRecyclerView = null;
    target.mIvDevice = null;
    target.mTvAddDevice = null;

    tvAddDeviceView.setOnClickListener(null);
    tvAddDeviceView = null;

    super.unbind();
  }
}

/*
 * Binds DeviceTypeActivity's toolbar views and its two type images by id, and sends taps on either
 * image to onViewClicked. The one-argument constructor uses the activity window's decor view as
 * the search root. unbind clears every field, detaches both listeners and delegates to the base
 * binding. It throws if it is called again.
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
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class DeviceTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeviceTypeActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's mImgFed and mImgRoom fields have
   * been nulled.
   */
  private View imgFedView;

  private View imgRoomView;

  @UiThread
  public DeviceTypeActivity_ViewBinding(DeviceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceTypeActivity_ViewBinding(final DeviceTypeActivity target, View view) {
    super(target, view);
    this.target = target;
    target.mTopLeftImg = Utils.findRequiredViewAsType(view, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class
      );
    target.mToolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class
      );
    target.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class
      );
    target.mToolbarTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class
      );
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(view, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class
      );
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    // One lookup feeds both the mImgFed field and the click listener. The quoted description
    // appears in the exception if the id is missing.
    View view1 = Utils.findRequiredView(view, R.id.imgFed, "field 'mImgFed' and method \'onViewClicked\'");
    target.mImgFed = Utils.castView(view1, R.id.imgFed, "field 'mImgFed'", ImageView.class);
    this.imgFedView = view1;
    // Both images share onViewClicked, which tells them apart by view id. The debouncing wrapper
    // drops a repeat tap that arrives before the previous one has been released on the main
    // thread.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.imgRoom, "field 'mImgRoom' and method \'onViewClicked\'");
    target.mImgRoom = Utils.castView(view2, R.id.imgRoom, "field 'mImgRoom'", ImageView.class);
    this.imgRoomView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceTypeActivity target = this.target;
    // Guards against a second unbind, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mImgFed = null;
    target.mImgRoom = null;
    imgFedView.setOnClickListener(null);
    imgFedView = null;
    imgRoomView.setOnClickListener(null);
    imgRoomView = null;
    super.unbind();
  }
}

/*
 * Connects DevCodeActivity's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument one, which looks up each id and assigns the matching field. unbind
 * nulls those fields so the activity stops holding its views.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class DevCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between binding and unbind; unbind uses it to detect a second call.
   */
  private DevCodeActivity target;

  @UiThread
  public DevCodeActivity_ViewBinding(DevCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevCodeActivity_ViewBinding(DevCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing under source
    // or the view has a different type, so a broken layout fails at bind time.
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    DevCodeActivity target = this.target;
    // A repeated unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.mImgCode = null;

    // The base class releases its own bindings only after this class's fields are cleared.
    super.unbind();
  }
}

/*
 * Binds BindDevActivity's four view fields and sends taps on the back and bind images to its
 * onClick, keeping those two views so unbind can remove their listeners.
 * ButterKnife.bind(activity) in the activity's onCreate builds this binding with the window's
 * decor view as the source.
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

public class BindDevActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindDevActivity target;

  /**
   * Kept separately so unbind can clear the listeners after the target's fields are nulled.
   */
  private View viewBackImg;

  private View viewImgBind;

  @UiThread
  public BindDevActivity_ViewBinding(BindDevActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDevActivity_ViewBinding(final BindDevActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the layout lacks the id, so the layout must define both clickable ids
    // and both display ids.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.devState = Utils.findRequiredViewAsType(source, R.id.dev_state, "field 'devState'", TextView.class);
    target.imgDev = Utils.findRequiredViewAsType(source, R.id.img_dev, "field 'imgDev'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_bind, "field 'imgBind' and method 'onClick'");
    target.imgBind = Utils.castView(view, R.id.img_bind, "field 'imgBind'", ImageView.class);
    viewImgBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindDevActivity target = this.target;
    // A second unbind throws here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.devState = null;
    target.imgDev = null;
    target.imgBind = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewImgBind.setOnClickListener(null);
    viewImgBind = null;

    super.unbind();
  }
}

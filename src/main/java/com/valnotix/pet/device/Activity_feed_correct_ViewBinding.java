/*
 * Attaches the feed-correction activity's views to its fields and sends taps on four images to its
 * single onClick handler, then undoes all of it on unbind. The constructor looks up each id under
 * a source view and assigns the result to a field of target. It keeps the four clickable views in
 * private fields so unbind can later detach their listeners. unbind may be called at most once,
 * after construction; it nulls the target fields, removes the listeners and then lets the base
 * class release its own bindings.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class Activity_feed_correct_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which checks it for null to detect a second call.
   */
  private Activity_feed_correct target;

  /**
   * The four view fields hold the views that were given listeners, so unbind can still clear those
   * listeners after target's fields are nulled.
   */
  private View viewImgUpdate;

  private View viewImgFeed1;

  private View viewImgFeed2;

  private View viewImgFeed3;

  @UiThread
  public Activity_feed_correct_ViewBinding(Activity_feed_correct target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_feed_correct_ViewBinding(final Activity_feed_correct target, View source) {
    // The base class binds its own part first, before this subclass's fields are set.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has a different
    // type, so the layout must contain every id listed here.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // Each click view is looked up once as a plain View and then cast for the field, so the same
    // instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.img_update, "field 'imgUpdate' and method 'onClick'");
    target.imgUpdate = Utils.castView(view, R.id.img_update, "field 'imgUpdate'", ImageView.class);
    viewImgUpdate = view;
    // The listener forwards the clicked view itself, so one onClick on the activity serves all
    // four images and can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_feed1, "field 'imgFeed1' and method 'onClick'");
    target.imgFeed1 = Utils.castView(view, R.id.img_feed1, "field 'imgFeed1'", ImageView.class);
    viewImgFeed1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_feed2, "field 'imgFeed2' and method 'onClick'");
    target.imgFeed2 = Utils.castView(view, R.id.img_feed2, "field 'imgFeed2'", ImageView.class);
    viewImgFeed2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_feed3, "field 'imgFeed3' and method 'onClick'");
    target.imgFeed3 = Utils.castView(view, R.id.img_feed3, "field 'imgFeed3'", ImageView.class);
    viewImgFeed3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", AutoLinearLayout.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", AutoLinearLayout.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    Activity_feed_correct target = this.target;
    // A second unbind fails here instead of reaching the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent before any field is touched.
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.tv3 = null;
    target.imgUpdate = null;
    target.imgFeed1 = null;
    target.imgFeed2 = null;
    target.imgFeed3 = null;
    target.et1 = null;
    target.layout1 = null;
    target.et2 = null;
    target.layout2 = null;
    target.et3 = null;
    target.layout3 = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer hold the activity.
    viewImgUpdate.setOnClickListener(null);
    viewImgUpdate = null;
    viewImgFeed1.setOnClickListener(null);
    viewImgFeed1 = null;
    viewImgFeed2.setOnClickListener(null);
    viewImgFeed2 = null;
    viewImgFeed3.setOnClickListener(null);
    viewImgFeed3 = null;

    // The base class is released last, after this subclass's own references are gone.
    super.unbind();
  }
}

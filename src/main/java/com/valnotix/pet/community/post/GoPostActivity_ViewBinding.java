/*
 * Links GoPostActivity's option views to its fields and click handler, and releases them again.
 * The constructor finds the text, image, photo, video and close views by id and stores each one on
 * the activity. It sends a debounced click from each to onViewClicked with the tapped view, which
 * switches on its id. mLayout is bound without a listener. unbind nulls the fields, detaches all
 * five listeners, and throws if run a second time.
 */
package com.valnotix.pet.community.post;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;

public class GoPostActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled on unbind; a null value marks the bindings as already cleared.
   */
  private GoPostActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are gone.
   */
  private View viewLlText;

  private View viewLlImage;

  private View viewLlPhoto;

  private View viewLlVideo;

  private View viewIvClose;

  @UiThread
  public GoPostActivity_ViewBinding(GoPostActivity target) {
    // Searches from the window's decor view, so the layout must be in place before this runs; a
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoPostActivity_ViewBinding(final GoPostActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_text, "field 'mLlText' and method 'onViewClicked'");
    target.mLlText = Utils.castView(view, R.id.ll_text, "field 'mLlText'", LinearLayout.class);
    viewLlText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the single handler tell the five options apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'mLlImage' and method 'onViewClicked'");
    target.mLlImage = Utils.castView(view, R.id.ll_image, "field 'mLlImage'", LinearLayout.class);
    viewLlImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'mLlPhoto' and method 'onViewClicked'");
    target.mLlPhoto = Utils.castView(view, R.id.ll_photo, "field 'mLlPhoto'", LinearLayout.class);
    viewLlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'mLlVideo' and method 'onViewClicked'");
    target.mLlVideo = Utils.castView(view, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    viewLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLayout gets no click; in GoPostActivity it serves only as the container for the staggered
    // entry animation.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlText = null;
    target.mLlImage = null;
    target.mLlPhoto = null;
    target.mLlVideo = null;
    target.mIvClose = null;
    target.mLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the released activity.
    viewLlText.setOnClickListener(null);
    viewLlText = null;
    viewLlImage.setOnClickListener(null);
    viewLlImage = null;
    viewLlPhoto.setOnClickListener(null);
    viewLlPhoto = null;
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;

    // Base bindings are released after this class's own.
    super.unbind();
  }
}

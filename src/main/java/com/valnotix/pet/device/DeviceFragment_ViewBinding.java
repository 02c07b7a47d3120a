/*
 * Looks up the fragment layout's views by resource id, stores them in DeviceFragment's fields, and
 * routes taps on the timer, feeding and settings images to the fragment's onClick. The constructor
 * needs the fragment's view to exist already, because every lookup is required and throws on a
 * missing id. unbind reverses the work: it nulls each field, detaches the three click listeners
 * and then lets the base binding clear its own state. A binding can be unbound only once.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.valnotix.pet.widget.RotateImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class DeviceFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind. unbind nulls it first, so a second unbind call is rejected.
   */
  private DeviceFragment fragment;

  /**
   * The three click views are kept in their own fields so unbind can remove their listeners after
   * the fragment's fields have already been nulled.
   */
  private View imgTimerView;

  private View imgFeddingView;

  private View imgSetView;

  @UiThread
  public DeviceFragment_ViewBinding(final DeviceFragment target, View view) {
    super(target, view);
    this.fragment = target;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view is not a RotateImageView.
    target.rotateImg = Utils.findRequiredViewAsType(view, R.id.rotate_img, "field 'rotateImg'", RotateImageView.class
      );
    // The view is looked up once and then cast, because it serves both as the imgTimer field and
    // as the click source.
    View view1 = Utils.findRequiredView(view, R.id.img_timer, "field 'imgTimer' and method \'onClick\'");
    target.imgTimer = Utils.castView(view1, R.id.img_timer, "field 'imgTimer'", ImageView.class);
    this.imgTimerView = view1;
    // The debouncing listener drops any tap, on this or another debounced view, that arrives
    // before the main thread has run the re-enable step queued by the previous tap.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.img_fedding, "field 'imgFedding' and method \'onClick\'");
    target.imgFedding = Utils.castView(view2, R.id.img_fedding, "field 'imgFedding'", ImageView.class);
    this.imgFeddingView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.img_set, "field 'imgSet' and method \'onClick\'");
    target.imgSet = Utils.castView(view3, R.id.img_set, "field 'imgSet'", ImageView.class);
    this.imgSetView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.planList = Utils.findRequiredViewAsType(view, R.id.plan_list, "field 'planList'" , RecyclerView.class);
    target.topLeftImg = Utils.findRequiredViewAsType(view, R.id.top_left_img, "field 'topLeftImg'", ImageView.class
      );
    target.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class
      );
    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class
      );
    target.toolbarTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class
      );
    target.toolbarTxtMore = Utils.findRequiredViewAsType(view, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class
      );
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", AutoToolbar.class
      );
  }

  @Override
  public void unbind() {
    DeviceFragment target = fragment;
    // A binding is single-use: a second unbind finds fragment already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;
    target.rotateImg = null;
    target.imgTimer = null;
    target.imgFedding = null;
    target.imgSet = null;
    target.planList = null;
    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    // Listeners are removed so these views no longer call into a fragment whose bindings are gone.
    imgTimerView.setOnClickListener(null);
    imgTimerView = null;
    imgFeddingView.setOnClickListener(null);
    imgFeddingView = null;
    imgSetView.setOnClickListener(null);
    imgSetView = null;
    super.unbind();
  }
}

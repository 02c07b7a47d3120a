/*
 * Connects FedDevActivity's @BindView fields to layout views by id and sends taps on the timer,
 * feeding and settings images to its onClick. The one-argument constructor searches the window's
 * decor view, while the two-argument form accepts any root view. unbind nulls the fields, detaches
 * the three listeners and calls the base unbind. It may run only once.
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
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.RotateImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class FedDevActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private FedDevActivity target;

  private View imgTimerView;

  private View imgFeddingView;

  private View imgSetView;

  @UiThread
  public FedDevActivity_ViewBinding(FedDevActivity target) {
    // getWindow() is called directly here, so the activity needs a window with its content already
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FedDevActivity_ViewBinding(final FedDevActivity target, View view) {
    super(target, view);
    this.target = target;
    target.rotateImg = Utils.findRequiredViewAsType(view, R.id.rotate_img, "field 'rotateImg'", RotateImageView.class
      );
    // Each clickable view is looked up once and reused for the field, the stored reference and the
    // listener. A missing id throws IllegalStateException with the quoted description.
    View view1 = Utils.findRequiredView(view, R.id.img_timer, "field 'imgTimer' and method \'onClick\'");
    target.imgTimer = Utils.castView(view1, R.id.img_timer, "field 'imgTimer'", ImageView.class);
    this.imgTimerView = view1;
    // All three listeners call the same onClick, which switches on the view id. Debouncing drops a
    // tap that arrives before the previous tap's re-enable step has run on the main thread.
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
    // The plan list and toolbar views get no listeners here, so unbind only nulls them.
    target.planList = Utils.findRequiredViewAsType(view, R.id.plan_list, "field 'planList'", RecyclerView.class
      );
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
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    FedDevActivity target = this.target;
    // The first unbind sets target to null, so a repeat call throws instead of touching fields
    // that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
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
    imgTimerView.setOnClickListener(null);
    imgTimerView = null;
    imgFeddingView.setOnClickListener(null);
    imgFeddingView = null;
    imgSetView.setOnClickListener(null);
    imgSetView = null;
    super.unbind();
  }
}

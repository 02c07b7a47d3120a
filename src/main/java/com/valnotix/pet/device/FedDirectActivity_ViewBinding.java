/*
 * Connects FedDirectActivity to its layout. Each bound field is looked up by id in the given root
 * view and cast to its declared type, and the img_finish view is wired to the activity's onClick.
 * unbind undoes all of this by nulling every field and detaching the click listener, and it may
 * run only once per binding.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.MyArcView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class FedDirectActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private FedDirectActivity target;

  /**
   * Kept only so unbind can remove the click listener set on img_finish.
   */
  private View imgFinishView;

  @UiThread
  public FedDirectActivity_ViewBinding(FedDirectActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FedDirectActivity_ViewBinding(final FedDirectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout or the view found
    // has a different type.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.progView = Utils.findRequiredViewAsType(source, R.id.prog_view, "field 'progView'", MyArcView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // img_finish is fetched as a plain View first, so the same reference can take the click
    // listener and be stored in imgFinishView.
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'onClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", AutoRelativeLayout.class);
    imgFinishView = view;
    // Debounced so rapid repeated taps on the finish button do not each trigger onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FedDirectActivity target = this.target;
    // A second call throws instead of silently re-clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.back = null;
    target.seekbar = null;
    target.progView = null;
    target.tvCount = null;
    target.tvStart = null;
    target.imgFinish = null;

    // Detaching the listener drops the reference from the view back to the activity held by the
    // anonymous callback, which captures target.
    imgFinishView.setOnClickListener(null);
    imgFinishView = null;

    super.unbind();
  }
}

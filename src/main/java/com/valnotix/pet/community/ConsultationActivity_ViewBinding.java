/*
 * Binds the consultation screen's views to fields of ConsultationActivity and routes clicks on its
 * two layout entries to the activity. The constructor looks up each required view under the given
 * root, stores it in the activity, and keeps its own reference to each clickable view. Unbind
 * reverses this by nulling the activity's fields and detaching the click listeners. The base class
 * binds and releases the views declared further up the activity hierarchy, so super is called
 * first when binding and last when unbinding.
 */
package com.valnotix.pet.community;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ConsultationActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, so a null value marks the bindings as already released.
   */
  private ConsultationActivity target;

  private View layoutTrainingView;

  private View layoutHealthView;

  @UiThread
  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_training, "field 'mLayoutTraining' and method 'onViewClicked'");
    target.mLayoutTraining = Utils.castView(view, R.id.layout_training, "field 'mLayoutTraining'", AutoLinearLayout.class);
    layoutTrainingView = view;
    // Both layouts share one handler, onViewClicked, which must tell them apart by view id; the
    // debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_health, "field 'mLayoutHealth' and method 'onViewClicked'");
    target.mLayoutHealth = Utils.castView(view, R.id.layout_health, "field 'mLayoutHealth'", AutoLinearLayout.class);
    layoutHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    ConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTraining = null;
    target.mLayoutHealth = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    layoutTrainingView.setOnClickListener(null);
    layoutTrainingView = null;
    layoutHealthView.setOnClickListener(null);
    layoutHealthView = null;

    super.unbind();
  }
}

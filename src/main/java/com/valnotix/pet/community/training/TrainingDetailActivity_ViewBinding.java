/*
 * Binds TrainingDetailActivity's views for ButterKnife and routes clicks on fl_back and fl_share
 * to the activity's onClick. The two clickable views are kept so unbind can detach their listeners
 * after nulling every bound field.
 */
package com.valnotix.pet.community.training;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.util.VideoPlayerCustomizeDetail;

public class TrainingDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TrainingDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  private View backView;
  private View shareView;

  @UiThread
  public TrainingDetailActivity_ViewBinding(TrainingDetailActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingDetailActivity_ViewBinding(final TrainingDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails when the id is missing from the layout or the view has a different class.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", VideoPlayerCustomizeDetail.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = Utils.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = Utils.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = Utils.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.txtTimeLong = Utils.findRequiredViewAsType(source, R.id.txtTimeLong, "field 'txtTimeLong'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // Clickable views are found as plain Views first, so one View can both feed the typed field
    // and receive the listener.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards to
    // target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onClick'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrainingDetailActivity target = this.target;
    // Calling unbind twice is rejected, since the first call cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.videoplayer = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.txtTimeLong = null;
    target.iv = null;
    target.flBack = null;
    target.share = null;
    target.flShare = null;

    // Removing the listeners drops the listeners' references to the activity, so the views no
    // longer call back into it.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // The base binding is released last.
    super.unbind();
  }
}

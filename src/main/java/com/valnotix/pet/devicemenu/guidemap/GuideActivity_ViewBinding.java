/*
 * Connects GuideActivity's annotated fields to the views in its layout and sends clicks on the
 * play, start and end views to onViewClicked. The constructor looks up each required view by id
 * and casts it into the target's fields. It keeps the three clickable views so unbind can detach
 * their listeners. unbind clears every field and listener and may run only once.
 */
package com.valnotix.pet.devicemenu.guidemap;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideActivity target;

  private View txtPlayView;
  private View imgStartView;
  private View imgEndView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no view given, bindings are looked up from the window's decor view, so this must run
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    View view;
    // A single lookup serves both the field and the click handler; the view is kept so its
    // listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.txtPlay, "field 'mTxtPlay' and method 'onViewClicked'");
    target.mTxtPlay = Utils.castView(view, R.id.txtPlay, "field 'mTxtPlay'", ImageView.class);
    txtPlayView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap does
    // not start two recordings or playbacks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtTimeLong = Utils.findRequiredViewAsType(source, R.id.txtTimeLong, "field 'mTxtTimeLong'", TextView.class);
    target.mTxtStartTime = Utils.findRequiredViewAsType(source, R.id.txtStartTime, "field 'mTxtStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgStart, "field 'mImgStart' and method 'onViewClicked'");
    target.mImgStart = Utils.castView(view, R.id.imgStart, "field 'mImgStart'", ImageView.class);
    imgStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtEndTime = Utils.findRequiredViewAsType(source, R.id.txtEndTime, "field 'mTxtEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgEnd, "field 'mImgEnd' and method 'onViewClicked'");
    target.mImgEnd = Utils.castView(view, R.id.imgEnd, "field 'mImgEnd'", ImageView.class);
    imgEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbar = null;
    target.mMap = null;
    target.mSeekbar = null;
    target.mTxtPlay = null;
    target.mTxtTimeLong = null;
    target.mTxtStartTime = null;
    target.mImgStart = null;
    target.mTxtEndTime = null;
    target.mImgEnd = null;

    // Detaching the listeners drops their references to the activity after unbind.
    txtPlayView.setOnClickListener(null);
    txtPlayView = null;
    imgStartView.setOnClickListener(null);
    imgStartView = null;
    imgEndView.setOnClickListener(null);
    imgEndView = null;

    super.unbind();
  }
}

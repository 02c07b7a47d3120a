/*
 * Binds VideoSettingActivity's views and routes taps on the three option rows to the activity's
 * onClick(View). The constructor fetches each required view by id, casts it and assigns it to the
 * matching activity field, and also keeps the three clickable rows in private fields. unbind nulls
 * the activity fields, removes the three click listeners through those private fields and then
 * calls the base unbind. After that the binding cannot be used again.
 */
package com.valnotix.pet.mine;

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

public class VideoSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoSettingActivity target;

  /**
   * Hold the three rows that carry listeners, so unbind can detach them after the activity's own
   * fields for them are nulled.
   */
  private View viewLayoutWifi;

  private View viewLayoutWifiOr4g;

  private View viewLayoutClose;

  @UiThread
  public VideoSettingActivity_ViewBinding(VideoSettingActivity target) {
    // Searches from the decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSettingActivity_ViewBinding(final VideoSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tWifiOnly = Utils.findRequiredViewAsType(source, R.id.tWifiOnly, "field 'tWifiOnly'", TextView.class);
    target.imgWifiOnly = Utils.findRequiredViewAsType(source, R.id.imgWifiOnly, "field 'imgWifiOnly'", ImageView.class);
    // Fetched as a plain View first because it is needed both for the field and for the listener;
    // castView then checks that it is an AutoRelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_wifi, "field 'layoutWifi' and method 'onClick'");
    target.layoutWifi = Utils.castView(view, R.id.layout_wifi, "field 'layoutWifi'", AutoRelativeLayout.class);
    viewLayoutWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so the activity's switch on getId can tell the rows apart.
        // The same listener shape repeats for each of the three rows.
        target.onClick(v);
      }
    });
    target.tWifiOr4g = Utils.findRequiredViewAsType(source, R.id.tWifiOr4g, "field 'tWifiOr4g'", TextView.class);
    target.imgWifiOr4g = Utils.findRequiredViewAsType(source, R.id.imgWifiOr4g, "field 'imgWifiOr4g'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_wifi_or_4g, "field 'layoutWifiOr4g' and method 'onClick'");
    target.layoutWifiOr4g = Utils.castView(view, R.id.layout_wifi_or_4g, "field 'layoutWifiOr4g'", AutoRelativeLayout.class);
    viewLayoutWifiOr4g = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tClosePlay = Utils.findRequiredViewAsType(source, R.id.tClosePlay, "field 'tClosePlay'", TextView.class);
    target.imgClosePlay = Utils.findRequiredViewAsType(source, R.id.imgClosePlay, "field 'imgClosePlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onClick'");
    target.layoutClose = Utils.castView(view, R.id.layout_close, "field 'layoutClose'", AutoRelativeLayout.class);
    viewLayoutClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields, including the toolbar views that bindView configures, are plain
    // lookups with no listener.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    VideoSettingActivity target = this.target;
    // A null target means unbind already ran, and throwing makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tWifiOnly = null;
    target.imgWifiOnly = null;
    target.layoutWifi = null;
    target.tWifiOr4g = null;
    target.imgWifiOr4g = null;
    target.layoutWifiOr4g = null;
    target.tClosePlay = null;
    target.imgClosePlay = null;
    target.layoutClose = null;
    target.layout = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, which they
    // capture as target.
    viewLayoutWifi.setOnClickListener(null);
    viewLayoutWifi = null;
    viewLayoutWifiOr4g.setOnClickListener(null);
    viewLayoutWifiOr4g = null;
    viewLayoutClose.setOnClickListener(null);
    viewLayoutClose = null;

    // Called after this class's fields are cleared, so the base binding releases its own views
    // last.
    super.unbind();
  }
}

/*
 * Binds WifiPwdActivity's toolbar views, Wi-Fi label, password field and set button to views under
 * a root view, and sends set taps to target.onClick(). unbind undoes every assignment and may run
 * only once.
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
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoRelativeLayout;

public class WifiPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WifiPwdActivity target;

  private View viewSet;

  @UiThread
  public WifiPwdActivity_ViewBinding(WifiPwdActivity target) {
    // With no root given, the window's decor view is searched, so any id in the activity's view
    // tree is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiPwdActivity_ViewBinding(final WifiPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // set is looked up as a plain View because it serves both as the StateButton field and as the
    // click source. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.set, "field 'set' and method 'onClick'");
    target.set = Utils.castView(view, R.id.set, "field 'set'", StateButton.class);
    viewSet = view;
    // The debouncing listener drops a click arriving before the previous one is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WifiPwdActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.tvWifiName = null;
    target.etPwd = null;
    target.set = null;

    // Detaching the listener releases the anonymous class's captured reference to the activity.
    viewSet.setOnClickListener(null);
    viewSet = null;

    super.unbind();
  }
}

/*
 * Wires ImeiAddActivity's three @BindView fields to views found under the given root and routes
 * clicks on the next button to onClick. unbind reverses this and may run only once per binding.
 */
package com.valnotix.pet.devicemenu;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.ClearableEditText;
import com.valnotix.pet.widget.button.StateButton;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ImeiAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImeiAddActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View btnNextView;

  @UiThread
  public ImeiAddActivity_ViewBinding(ImeiAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImeiAddActivity_ViewBinding(final ImeiAddActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    View view;
    // The quoted descriptions only feed the error ButterKnife raises when an id is missing or has
    // the wrong view type.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", StateButton.class);
    btnNextView = view;
    // The debouncing listener drops further clicks until a callback posted on the main thread
    // re-enables it, which blunts rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etImei = Utils.findRequiredViewAsType(source, R.id.et_imei, "field 'etImei'", ClearableEditText.class);
  }

  @Override
  public void unbind() {
    ImeiAddActivity target = this.target;
    // Because target is nulled first, a second unbind fails here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.btnNext = null;
    target.etImei = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    super.unbind();
  }
}

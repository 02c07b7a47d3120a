/*
 * Connects InsuranceActivity's annotated fields and click handler to its view tree, and undoes
 * this on unbind. The constructor looks up iv and fl_back in the source view and routes fl_back
 * clicks to target.onClick. It keeps the fl_back view so unbind can remove the listener before
 * clearing the fields and the base bindings. unbind works only once.
 */
package com.valnotix.pet.insurance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;

public class InsuranceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InsuranceActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener.
   */
  private View flBackView;

  @UiThread
  public InsuranceActivity_ViewBinding(InsuranceActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceActivity_ViewBinding(final InsuranceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    View view;
    // Throws if fl_back is missing, and the message names both the field and the method that need
    // it.
    view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
    target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    flBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call onClick
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.flBack = null;

    // Removing the listener drops its reference to the activity, which it captured as target.
    flBackView.setOnClickListener(null);
    flBackView = null;

    // Base bindings are released only after this class's own bindings are cleared.
    super.unbind();
  }
}

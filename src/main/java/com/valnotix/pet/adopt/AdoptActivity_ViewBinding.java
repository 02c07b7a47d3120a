/*
 * Binds AdoptActivity's iv and flBack fields to views found by id and sends fl_back clicks to
 * target.onClick through a debouncing listener. The one-argument constructor binds against the
 * window's decor view. The binding keeps the target and the click view so unbind can null the
 * fields and detach the listener.
 */
package com.valnotix.pet.adopt;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;

public class AdoptActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdoptActivity target;
  private View flBackView;

  @UiThread
  public AdoptActivity_ViewBinding(AdoptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdoptActivity_ViewBinding(final AdoptActivity target, View source) {
    super(target, source);
    this.target = target;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field, so layout mismatches fail at bind time.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    View flBackView = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onClick'");
    target.flBack = Utils.castView(flBackView, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    this.flBackView = flBackView;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onClick, and
    // thus finish, only once.
    flBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AdoptActivity target = this.target;
    // A second unbind throws because target was already cleared; nulling target first means the
    // fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv = null;
    target.flBack = null;

    flBackView.setOnClickListener(null);
    flBackView = null;

    super.unbind();
  }
}

/*
 * Connects the fragment's mRoot field to the AutoLinearLayout with id root inside the fragment's
 * view, after the base fragment binding has run. unbind nulls it and then releases the base
 * bindings.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class Sleep_Record_fragment_ViewBinding extends BaseFragment_ViewBinding {
  private Sleep_Record_fragment target;

  @UiThread
  public Sleep_Record_fragment_ViewBinding(Sleep_Record_fragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if R.id.root is missing or is not an AutoLinearLayout.
    target.mRoot = Utils.findRequiredViewAsType(
        source, R.id.root, "field 'mRoot'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    Sleep_Record_fragment target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;

    super.unbind();
  }
}

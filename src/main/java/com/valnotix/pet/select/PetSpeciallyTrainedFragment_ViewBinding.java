/*
 * Binds the tab strip and pager of PetSpeciallyTrainedFragment by id after the base bindings, and
 * clears them on unbind. Each view is required to exist with the stated type.
 */
package com.valnotix.pet.select;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class PetSpeciallyTrainedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PetSpeciallyTrainedFragment target;

  @UiThread
  public PetSpeciallyTrainedFragment_ViewBinding(PetSpeciallyTrainedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PetSpeciallyTrainedFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;

    // Base bindings are cleared after this class's two fields.
    super.unbind();
  }
}

/*
 * Binds the three views PetMaintenanceFragment marks with @BindView by id, after the base class
 * binds its own, and clears them on unbind. findRequiredViewAsType fails if a view is missing or
 * has another type.
 */
package com.valnotix.pet.select;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;

public class PetMaintenanceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PetMaintenanceFragment target;

  @UiThread
  public PetMaintenanceFragment_ViewBinding(PetMaintenanceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.txtNodata = Utils.findRequiredViewAsType(source, R.id.txt_nodata, "field 'txtNodata'", TextView.class);
    target.rlAttentionList = Utils.findRequiredViewAsType(source, R.id.rl_attention_list, "field 'rlAttentionList'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PetMaintenanceFragment target = this.target;
    // The first call nulls target, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNodata = null;
    target.rlAttentionList = null;
    target.layoutRefresh = null;

    // Base bindings are cleared last, after this class's fields.
    super.unbind();
  }
}

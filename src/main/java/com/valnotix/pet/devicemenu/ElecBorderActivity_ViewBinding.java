/*
 * Binds an ElecBorderActivity's top bar and border list from the layout, using the window's decor
 * view unless a source view is given. No clicks are wired here. unbind nulls both fields once and
 * throws IllegalStateException on a second call.
 */
package com.valnotix.pet.devicemenu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ElecBorderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null on unbind; a null here marks the binding as already cleared.
   */
  private ElecBorderActivity target;

  @UiThread
  public ElecBorderActivity_ViewBinding(ElecBorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElecBorderActivity_ViewBinding(ElecBorderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; Butter Knife's Utils throws, naming the field, if an id is missing
    // or has the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElecBorderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recyclerView = null;

    super.unbind();
  }
}

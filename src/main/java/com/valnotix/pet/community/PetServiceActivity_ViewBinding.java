/*
 * Binds PetServiceActivity's toolbar views and five service image views, and sends clicks on the
 * five images to the activity's onViewClicked. The constructor resolves each id under the root
 * view, casts it to the field's type, and keeps a private reference to every clickable view.
 * Unbind nulls the activity's fields and then uses those references to detach the listeners.
 * Bindings are valid from construction until a single unbind call, and the parent class's bindings
 * are released last.
 */
package com.valnotix.pet.community;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class PetServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PetServiceActivity target;

  /**
   * Kept only so unbind can remove the listener from each view after the activity's own fields
   * have been cleared.
   */
  private View petLoveView;

  private View petLyView;

  private View petFindView;

  private View petStoreView;

  private View petHospitalView;

  @UiThread
  public PetServiceActivity_ViewBinding(PetServiceActivity target) {
    // Passing the window's decor view makes the whole activity layout the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetServiceActivity_ViewBinding(final PetServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: looked up once as a plain View, cast for the field, then
    // given the listener.
    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout or the
    // view has another type, so a layout change breaks binding at once instead of later.
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pet_love, "field 'petLove' and method 'onViewClicked'");
    target.petLove = Utils.castView(view, R.id.pet_love, "field 'petLove'", ImageView.class);
    petLoveView = view;
    // The listener captures target, which is why the constructor parameter is final; every image
    // click goes through the same method and is told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet_ly, "field 'petLy' and method 'onViewClicked'");
    target.petLy = Utils.castView(view, R.id.pet_ly, "field 'petLy'", ImageView.class);
    petLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet_find, "field 'petFind' and method 'onViewClicked'");
    target.petFind = Utils.castView(view, R.id.pet_find, "field 'petFind'", ImageView.class);
    petFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet_store, "field 'petStore' and method 'onViewClicked'");
    target.petStore = Utils.castView(view, R.id.pet_store, "field 'petStore'", ImageView.class);
    petStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet_hospital, "field 'petHospital' and method 'onViewClicked'");
    target.petHospital = Utils.castView(view, R.id.pet_hospital, "field 'petHospital'", ImageView.class);
    petHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PetServiceActivity target = this.target;
    // Guards against a double unbind: target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbar = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.petLove = null;
    target.petLy = null;
    target.petFind = null;
    target.petStore = null;
    target.petHospital = null;

    // Detaching the listeners breaks the references from the views back to the activity through
    // the captured target.
    petLoveView.setOnClickListener(null);
    petLoveView = null;
    petLyView.setOnClickListener(null);
    petLyView = null;
    petFindView.setOnClickListener(null);
    petFindView = null;
    petStoreView.setOnClickListener(null);
    petStoreView = null;
    petHospitalView.setOnClickListener(null);
    petHospitalView = null;

    super.unbind();
  }
}

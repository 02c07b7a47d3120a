/*
 * Binds the DoctorTypeActivity layout's views into the activity and routes clicks on its four
 * option views to the activity's onClick. The constructor fills the toolbar fields plainly. For
 * each option it then finds the view, casts it, keeps it in a private field and attaches a
 * debouncing listener. unbind, allowed once, nulls the activity's fields, detaches those listeners
 * and calls the parent's unbind last.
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
import com.zhy.autolayout.AutoRelativeLayout;

public class DoctorTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DoctorTypeActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these four views.
   */
  private View zzysView;
  private View zrysView;
  private View zysysView;
  private View zyzlsysView;

  @UiThread
  public DoctorTypeActivity_ViewBinding(DoctorTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorTypeActivity_ViewBinding(final DoctorTypeActivity target, View source) {
    // The parent's part is bound before this class writes to the target.
    super(target, source);

    this.target = target;

    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    View view;
    // Throws if txt_zzys is missing, and castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_zzys, "field 'txtZzys' and method 'onClick'");
    target.txtZzys = Utils.castView(view, R.id.txt_zzys, "field 'txtZzys'", TextView.class);
    zzysView = view;
    // Forwards to onClick, whose switch on the view id picks the text to return; clicks arriving
    // before the debouncer re-enables are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zrys, "field 'txtZrys' and method 'onClick'");
    target.txtZrys = Utils.castView(view, R.id.txt_zrys, "field 'txtZrys'", TextView.class);
    zrysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zysys, "field 'txtZysys' and method 'onClick'");
    target.txtZysys = Utils.castView(view, R.id.txt_zysys, "field 'txtZysys'", TextView.class);
    zysysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zyzlsys, "field 'txtZyzlsys' and method 'onClick'");
    target.txtZyzlsys = Utils.castView(view, R.id.txt_zyzlsys, "field 'txtZyzlsys'", TextView.class);
    zyzlsysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorTypeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.txtZzys = null;
    target.txtZrys = null;
    target.txtZysys = null;
    target.txtZyzlsys = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, and through
    // them to the activity.
    zzysView.setOnClickListener(null);
    zzysView = null;
    zrysView.setOnClickListener(null);
    zrysView = null;
    zysysView.setOnClickListener(null);
    zysysView = null;
    zyzlsysView.setOnClickListener(null);
    zyzlsysView = null;

    // The parent is released last, after this class's own fields.
    super.unbind();
  }
}

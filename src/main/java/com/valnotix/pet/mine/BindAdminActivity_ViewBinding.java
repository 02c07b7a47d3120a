/*
 * Binds the views of the phone/email binding layout into a BindAdminActivity's @BindView fields.
 * It wires the three clickable views, iv_see, btn_code and btn_bind, to the activity's onClick
 * through debounced listeners. unbind clears the fields, detaches the three listeners, calls the
 * base unbind and refuses to run a second time.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class BindAdminActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled by unbind; a null here marks the binding as already cleared.
   */
  private BindAdminActivity target;

  @UiThread
  public BindAdminActivity_ViewBinding(BindAdminActivity target) {
    // Searches from the window's decor view, so each id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAdminActivity_ViewBinding(final BindAdminActivity target, View source) {
    // The base binding runs before any field of this class is assigned.
    super(target, source);

    this.target = target;

    View view;
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.etUser = Utils.findRequiredViewAsType(source, R.id.etUser, "field 'etUser'", EditText.class);
    target.imgPassword = Utils.findRequiredViewAsType(source, R.id.imgPassword, "field 'imgPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // Required lookup: a missing or wrong-typed view throws, and the quoted text names the field
    // and onClick in the message.
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'onClick'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    // The raw view is kept so unbind can detach its listener after target.ivSee has been nulled.
    seeView = view;
    // All three debounced listeners forward to the same target.onClick, which tells them apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.etCheck, "field 'etCheck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", Button.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", StateButton.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The toolbar views use the same required lookup. They are stored in fields but get no click
    // binding here.
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    BindAdminActivity target = this.target;
    // A second unbind fails here before it touches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.etUser = null;
    target.imgPassword = null;
    target.etPassword = null;
    target.ivSee = null;
    target.imgCheck = null;
    target.etCheck = null;
    target.btnCode = null;
    target.btnBind = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // Detaching the listeners removes the views' references to them, and through target, to the
    // activity.
    seeView.setOnClickListener(null);
    seeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    bindView.setOnClickListener(null);
    bindView = null;

    super.unbind();
  }

  private View seeView;

  private View codeView;

  private View bindView;
}

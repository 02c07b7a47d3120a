/*
 * Binds the views of the DoctorInActivity layout into the activity's fields and releases them
 * again. The two-argument constructor looks up each view by id under a source view and stores it
 * on the target. For the thirteen clickable views, it also attaches a debouncing listener that
 * forwards to target.onClick, and keeps the view in a private field. unbind may run once after
 * construction: it clears the target's fields, detaches the kept listeners and then hands over to
 * the parent binding.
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
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Extends the shared activity binding, so the parent binds its own part through super and releases
 * it in super.unbind.
 */
public class DoctorInActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DoctorInActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; views bound without a
   * listener, such as etGrsc or imgSfzZm0, need no such field.
   */
  private View imgLogoView;
  private View txtNameView;
  private View txtSfzView;
  private View txtZlView;
  private View txtZcView;
  private View txtLocationView;
  private View txtAddressView;
  private View txtSzyyView;
  private View imgSfzZmView;
  private View imgSfzFmView;
  private View imgMdzpView;
  private View imgYszzZmView;
  private View btnCommitView;

  @UiThread
  public DoctorInActivity_ViewBinding(DoctorInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorInActivity_ViewBinding(final DoctorInActivity target, View source) {
    // The parent binding is built first, before this class writes to the target.
    super(target, source);

    this.target = target;

    // Toolbar views are bound plainly, with no listener attached.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    // Reused for each clickable view: it is found, cast into the target field, remembered for
    // unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onClick'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    imgLogoView = view;
    // The debouncing listener drops clicks that arrive before a re-enable task it posts has run,
    // then calls the activity's single onClick, which must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'txtName' and method 'onClick'");
    target.txtName = Utils.castView(view, R.id.txt_name, "field 'txtName'", EditText.class);
    txtNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sfz, "field 'txtSfz' and method 'onClick'");
    target.txtSfz = Utils.castView(view, R.id.txt_sfz, "field 'txtSfz'", EditText.class);
    txtSfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zl, "field 'txtZl' and method 'onClick'");
    target.txtZl = Utils.castView(view, R.id.txt_zl, "field 'txtZl'", EditText.class);
    txtZlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zc, "field 'txtZc' and method 'onClick'");
    target.txtZc = Utils.castView(view, R.id.txt_zc, "field 'txtZc'", EditText.class);
    txtZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_location, "field 'txtLocation' and method 'onClick'");
    target.txtLocation = Utils.castView(view, R.id.txt_location, "field 'txtLocation'", EditText.class);
    txtLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onClick'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", EditText.class);
    txtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_szyy, "field 'txtSzyy' and method 'onClick'");
    target.txtSzyy = Utils.castView(view, R.id.txt_szyy, "field 'txtSzyy'", EditText.class);
    txtSzyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two edit fields take no click handler, so no view is kept for them.
    target.etGrsc = Utils.findRequiredViewAsType(source, R.id.et_grsc, "field 'etGrsc'", EditText.class);
    target.etPersonalSrc = Utils.findRequiredViewAsType(source, R.id.et_personal_src, "field 'etPersonalSrc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_sfz_zm, "field 'imgSfzZm' and method 'onClick'");
    target.imgSfzZm = Utils.castView(view, R.id.img_sfz_zm, "field 'imgSfzZm'", ImageView.class);
    imgSfzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sfz_fm, "field 'imgSfzFm' and method 'onClick'");
    target.imgSfzFm = Utils.castView(view, R.id.img_sfz_fm, "field 'imgSfzFm'", ImageView.class);
    imgSfzFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mdzp, "field 'imgMdzp' and method 'onClick'");
    target.imgMdzp = Utils.castView(view, R.id.img_mdzp, "field 'imgMdzp'", ImageView.class);
    imgMdzpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yszz_zm, "field 'imgYszzZm' and method 'onClick'");
    target.imgYszzZm = Utils.castView(view, R.id.img_yszz_zm, "field 'imgYszzZm'", ImageView.class);
    imgYszzZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining toolbar text and the four images ending in 0 are bound plainly, so unbind only
    // nulls them.
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgSfzZm0 = Utils.findRequiredViewAsType(source, R.id.img_sfz_zm0, "field 'imgSfzZm0'", ImageView.class);
    target.imgSfzFm0 = Utils.findRequiredViewAsType(source, R.id.img_sfz_fm0, "field 'imgSfzFm0'", ImageView.class);
    target.imgMdzp0 = Utils.findRequiredViewAsType(source, R.id.img_mdzp0, "field 'imgMdzp0'", ImageView.class);
    target.imgYszzZm0 = Utils.findRequiredViewAsType(source, R.id.img_yszz_zm0, "field 'imgYszzZm0'", ImageView.class);
  }

  @Override
  public void unbind() {
    DoctorInActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so the binding no longer references the activity.
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree.
    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtSfz = null;
    target.txtZl = null;
    target.txtZc = null;
    target.txtLocation = null;
    target.txtAddress = null;
    target.txtSzyy = null;
    target.etGrsc = null;
    target.etPersonalSrc = null;
    target.imgSfzZm = null;
    target.imgSfzFm = null;
    target.imgMdzp = null;
    target.imgYszzZm = null;
    target.btnCommit = null;
    target.toolbarTxtRight = null;
    target.imgSfzZm0 = null;
    target.imgSfzFm0 = null;
    target.imgMdzp0 = null;
    target.imgYszzZm0 = null;

    // Removing each listener breaks the link from the view to the anonymous listener that captures
    // target; the kept view fields exist for this step.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    txtNameView.setOnClickListener(null);
    txtNameView = null;
    txtSfzView.setOnClickListener(null);
    txtSfzView = null;
    txtZlView.setOnClickListener(null);
    txtZlView = null;
    txtZcView.setOnClickListener(null);
    txtZcView = null;
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
    txtSzyyView.setOnClickListener(null);
    txtSzyyView = null;
    imgSfzZmView.setOnClickListener(null);
    imgSfzZmView = null;
    imgSfzFmView.setOnClickListener(null);
    imgSfzFmView = null;
    imgMdzpView.setOnClickListener(null);
    imgMdzpView = null;
    imgYszzZmView.setOnClickListener(null);
    imgYszzZmView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // The parent is released last, mirroring the constructor where it was bound first.
    super.unbind();
  }
}

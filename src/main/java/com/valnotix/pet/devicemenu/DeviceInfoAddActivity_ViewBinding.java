/*
 * Binds the views of the device-info form into fields of a DeviceInfoAddActivity and sends clicks
 * from nine of them to the activity's onViewClicked(View). The constructor looks up each id under
 * the source view and casts it to the field's type. Butter Knife's Utils throws if a required view
 * is missing or has the wrong type, and the quoted description names the field in that error. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * clears everything once, and a second call throws IllegalStateException.
 */
package com.valnotix.pet.devicemenu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.button.StateButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.autolayout.AutoLinearLayout;

public class DeviceInfoAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DeviceInfoAddActivity target;

  /**
   * Raw view references like this one are kept only for the clickable views, so unbind can remove
   * their listeners without touching the activity's already-nulled fields.
   */
  private View imgNextPicView;

  private View imgDeviceTypeView;

  private View etDeviceTypeView;

  private View imgDeviceNameView;

  private View etDeviceNameView;

  private View imgSimView;

  private View etSimView;

  private View btnAddView;

  private View deviceImgView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's inflated content.
   */
  @UiThread
  public DeviceInfoAddActivity_ViewBinding(DeviceInfoAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceInfoAddActivity_ViewBinding(final DeviceInfoAddActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Shared scratch variable: each clickable view is found once as a plain View, stored, given a
    // listener, and also cast into the activity's typed field.
    View view;
    view = Utils.findRequiredView(source, R.id.imgNextPic, "field 'imgNextPic' and method 'onViewClicked'");
    target.imgNextPic = Utils.castView(view, R.id.imgNextPic, "field 'imgNextPic'", ImageView.class);
    imgNextPicView = view;
    // Every clickable view forwards to the same onViewClicked and passes the clicked view v, so
    // the activity must tell the nine sources apart by v's id; Butter Knife's debouncing listener
    // drops rapid repeat clicks across all of them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtDeviceType = Utils.findRequiredViewAsType(source, R.id.txtDeviceType, "field 'txtDeviceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgDeviceType, "field 'imgDeviceType' and method 'onViewClicked'");
    target.imgDeviceType = Utils.castView(view, R.id.imgDeviceType, "field 'imgDeviceType'", ImageView.class);
    imgDeviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Although this is a TextView, it is wired like the icon next to it, so a tap on the text or
    // the icon reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.etDeviceType, "field 'etDeviceType' and method 'onViewClicked'");
    target.etDeviceType = Utils.castView(view, R.id.etDeviceType, "field 'etDeviceType'", TextView.class);
    etDeviceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtDeviceName = Utils.findRequiredViewAsType(source, R.id.txtDeviceName, "field 'txtDeviceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgDeviceName, "field 'imgDeviceName' and method 'onViewClicked'");
    target.imgDeviceName = Utils.castView(view, R.id.imgDeviceName, "field 'imgDeviceName'", ImageView.class);
    imgDeviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDeviceName, "field 'etDeviceName' and method 'onViewClicked'");
    target.etDeviceName = Utils.castView(view, R.id.etDeviceName, "field 'etDeviceName'", TextView.class);
    etDeviceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The IMEI label, the IMEI field and the SIM label get no click listener and so need no saved
    // View reference for unbind.
    target.txtImei = Utils.findRequiredViewAsType(source, R.id.txtImei, "field 'txtImei'", TextView.class);
    target.etImei = Utils.findRequiredViewAsType(source, R.id.etImei, "field 'etImei'", TextView.class);
    target.txtSim = Utils.findRequiredViewAsType(source, R.id.txtSim, "field 'txtSim'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSim, "field 'imgSim' and method 'onViewClicked'");
    target.imgSim = Utils.castView(view, R.id.imgSim, "field 'imgSim'", ImageView.class);
    imgSimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.etSim, "field 'etSim' and method 'onViewClicked'");
    target.etSim = Utils.castView(view, R.id.etSim, "field 'etSim'", TextView.class);
    etSimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id uses an underscore (btn_add), while the field is btnAdd; the description
    // string reports the field name if the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", StateButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deviceImg, "field 'deviceImg' and method 'onViewClicked'");
    target.deviceImg = Utils.castView(view, R.id.deviceImg, "field 'deviceImg'", CircleImageView.class);
    deviceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every reference taken by the constructor; it must run at most once per binding.
   */
  @Override
  public void unbind() {
    DeviceInfoAddActivity target = this.target;
    // Reads the target into a local first, so the fields can be cleared through it after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.scrollView = null;
    target.imgNextPic = null;
    target.txtDeviceType = null;
    target.imgDeviceType = null;
    target.etDeviceType = null;
    target.txtDeviceName = null;
    target.imgDeviceName = null;
    target.etDeviceName = null;
    target.txtImei = null;
    target.etImei = null;
    target.txtSim = null;
    target.imgSim = null;
    target.etSim = null;
    target.btnAdd = null;
    target.content = null;
    target.deviceImg = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the stored
    // view reference is discarded.
    imgNextPicView.setOnClickListener(null);
    imgNextPicView = null;
    imgDeviceTypeView.setOnClickListener(null);
    imgDeviceTypeView = null;
    etDeviceTypeView.setOnClickListener(null);
    etDeviceTypeView = null;
    imgDeviceNameView.setOnClickListener(null);
    imgDeviceNameView = null;
    etDeviceNameView.setOnClickListener(null);
    etDeviceNameView = null;
    imgSimView.setOnClickListener(null);
    imgSimView = null;
    etSimView.setOnClickListener(null);
    etSimView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    deviceImgView.setOnClickListener(null);
    deviceImgView = null;

    // The base class is unbound last, after this subclass has cleared its own fields and
    // listeners.
    super.unbind();
  }
}

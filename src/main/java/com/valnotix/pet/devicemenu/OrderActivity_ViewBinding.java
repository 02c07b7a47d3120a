/*
 * Wires the command screen's views to OrderActivity: each id is looked up in a root view, cast to
 * the declared type and stored in the activity's field. Clickable views also get a debouncing
 * listener that forwards to onViewClicked, and the binding keeps its own reference to each of
 * them. unbind reverses this by nulling the activity's fields, detaching every stored listener and
 * then letting the base binding clear its part. The binding is single-use: a second unbind throws.
 */
package com.valnotix.pet.devicemenu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.button.StateButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Extends the base binding so the base activity's own views are bound by super before this class
 * fills in the order screen's fields.
 */
public class OrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it as the flag that bindings are
   * still live.
   */
  private OrderActivity target;

  /**
   * Each view field below keeps a clickable view so unbind can remove its listener even after the
   * activity's matching field has been nulled.
   */
  private View viewSendLocationOrder;

  private View viewTxtFeqLocation;

  /**
   * The frequency image has no activity field, so this reference is the only handle to it.
   */
  private View viewImgChoseFreq;

  private View viewSendGuardOrder;

  private View viewSendBackOrder;

  private View viewRlChoseNotify;

  private View viewRlChoseAlert;

  private View viewSendFreqOrder;

  private View viewSendRemoteCloseOrder;

  private View viewSendAlertOrder;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    // The base bindings are set up first, before any field specific to this screen.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted description is what that error message names.
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtGuardPhone1 = Utils.findRequiredViewAsType(source, R.id.etGuardPhone1, "field 'mEtGuardPhone1'", EditText.class);
    target.mEtGuardPhone2 = Utils.findRequiredViewAsType(source, R.id.etGuardPhone2, "field 'mEtGuardPhone2'", EditText.class);
    target.mEtGuardPhone3 = Utils.findRequiredViewAsType(source, R.id.etGuardPhone3, "field 'mEtGuardPhone3'", EditText.class);
    // The lookup and the cast are separate steps here because the same view is also needed as an
    // untyped View to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_sendGuardOrder, "field 'mBtnSendGuardOrder' and method 'onViewClicked'");
    target.mBtnSendGuardOrder = Utils.castView(view, R.id.btn_sendGuardOrder, "field 'mBtnSendGuardOrder'", StateButton.class);
    viewSendGuardOrder = view;
    // DebouncingOnClickListener swallows a second click that arrives before the first one has been
    // dispatched, so rapid taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutGuardPhone = Utils.findRequiredViewAsType(source, R.id.layout_guard_phone, "field 'mLayoutGuardPhone'", AutoLinearLayout.class);
    target.mEtDeviceBack = Utils.findRequiredViewAsType(source, R.id.etDeviceBack, "field 'mEtDeviceBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendBackOrder, "field 'mBtnSendBackOrder' and method 'onViewClicked'");
    target.mBtnSendBackOrder = Utils.castView(view, R.id.btn_sendBackOrder, "field 'mBtnSendBackOrder'", StateButton.class);
    viewSendBackOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutBackPhone = Utils.findRequiredViewAsType(source, R.id.layout_back_phone, "field 'mLayoutBackPhone'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sendLocationOrder, "field 'mBtnSendLocationOrder' and method 'onViewClicked'");
    target.mBtnSendLocationOrder = Utils.castView(view, R.id.btn_sendLocationOrder, "field 'mBtnSendLocationOrder'", StateButton.class);
    viewSendLocationOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutInstantLocation = Utils.findRequiredViewAsType(source, R.id.layout_instant_location, "field 'mLayoutInstantLocation'", AutoLinearLayout.class);
    // The frequency text is both a bound field and a click source, which is why a tap on it can
    // open the picker.
    view = Utils.findRequiredView(source, R.id.txtFeqLocation, "field 'mTxtFeqLocation' and method 'onViewClicked'");
    target.mTxtFeqLocation = Utils.castView(view, R.id.txtFeqLocation, "field 'mTxtFeqLocation'", TextView.class);
    viewTxtFeqLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlChoseFreq = Utils.findRequiredViewAsType(source, R.id.rl_chose_freq, "field 'mRlChoseFreq'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sendFreqOrder, "field 'mBtnSendFreqOrder' and method 'onViewClicked'");
    target.mBtnSendFreqOrder = Utils.castView(view, R.id.btn_sendFreqOrder, "field 'mBtnSendFreqOrder'", StateButton.class);
    viewSendFreqOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutFreq = Utils.findRequiredViewAsType(source, R.id.layout_freq, "field 'mLayoutFreq'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sendRemoteCloseOrder, "field 'mBtnSendRemoteCloseOrder' and method 'onViewClicked'");
    target.mBtnSendRemoteCloseOrder = Utils.castView(view, R.id.btn_sendRemoteCloseOrder, "field 'mBtnSendRemoteCloseOrder'", StateButton.class);
    viewSendRemoteCloseOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutRemoteClose = Utils.findRequiredViewAsType(source, R.id.layout_remote_close, "field 'mLayoutRemoteClose'", AutoLinearLayout.class);
    target.mTxtLowerAlert = Utils.findRequiredViewAsType(source, R.id.txtLowerAlert, "field 'mTxtLowerAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chose_alert, "field 'mRlChoseAlert' and method 'onViewClicked'");
    target.mRlChoseAlert = Utils.castView(view, R.id.rl_chose_alert, "field 'mRlChoseAlert'", RelativeLayout.class);
    viewRlChoseAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtWebNotify = Utils.findRequiredViewAsType(source, R.id.txtWebNotify, "field 'mTxtWebNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chose_notify, "field 'mRlChoseNotify' and method 'onViewClicked'");
    target.mRlChoseNotify = Utils.castView(view, R.id.rl_chose_notify, "field 'mRlChoseNotify'", RelativeLayout.class);
    viewRlChoseNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendAlertOrder, "field 'mBtnSendAlertOrder' and method 'onViewClicked'");
    target.mBtnSendAlertOrder = Utils.castView(view, R.id.btn_sendAlertOrder, "field 'mBtnSendAlertOrder'", StateButton.class);
    viewSendAlertOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutAlert = Utils.findRequiredViewAsType(source, R.id.layout_alert, "field 'mLayoutAlert'", AutoLinearLayout.class);
    // Only a click target: the image is found by id and given a listener, with no activity field
    // assigned.
    view = Utils.findRequiredView(source, R.id.imgChoseFreq, "method 'onViewClicked'");
    viewImgChoseFreq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once per binding; the target check below makes a second call fail
   * instead of touching nulled fields.
   */
  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Reading the field into a local and nulling it first marks the binding cleared before any
    // field is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected even while the
    // activity object lives on.
    target.mTopbar = null;
    target.mRecyclerView = null;
    target.mEtGuardPhone1 = null;
    target.mEtGuardPhone2 = null;
    target.mEtGuardPhone3 = null;
    target.mBtnSendGuardOrder = null;
    target.mLayoutGuardPhone = null;
    target.mEtDeviceBack = null;
    target.mBtnSendBackOrder = null;
    target.mLayoutBackPhone = null;
    target.mBtnSendLocationOrder = null;
    target.mLayoutInstantLocation = null;
    target.mTxtFeqLocation = null;
    target.mRlChoseFreq = null;
    target.mBtnSendFreqOrder = null;
    target.mLayoutFreq = null;
    target.mBtnSendRemoteCloseOrder = null;
    target.mLayoutRemoteClose = null;
    target.mTxtLowerAlert = null;
    target.mRlChoseAlert = null;
    target.mTxtWebNotify = null;
    target.mRlChoseNotify = null;
    target.mBtnSendAlertOrder = null;
    target.mLayoutAlert = null;

    // Each stored view is detached before its reference is dropped, so none of them keeps calling
    // into the activity through a leftover listener.
    viewSendGuardOrder.setOnClickListener(null);
    viewSendGuardOrder = null;
    viewSendBackOrder.setOnClickListener(null);
    viewSendBackOrder = null;
    viewSendLocationOrder.setOnClickListener(null);
    viewSendLocationOrder = null;
    viewTxtFeqLocation.setOnClickListener(null);
    viewTxtFeqLocation = null;
    viewSendFreqOrder.setOnClickListener(null);
    viewSendFreqOrder = null;
    viewSendRemoteCloseOrder.setOnClickListener(null);
    viewSendRemoteCloseOrder = null;
    viewRlChoseAlert.setOnClickListener(null);
    viewRlChoseAlert = null;
    viewRlChoseNotify.setOnClickListener(null);
    viewRlChoseNotify = null;
    viewSendAlertOrder.setOnClickListener(null);
    viewSendAlertOrder = null;
    viewImgChoseFreq.setOnClickListener(null);
    viewImgChoseFreq = null;

    // Base bindings are released last, the reverse of the constructor, where they were set up
    // first.
    super.unbind();
  }
}

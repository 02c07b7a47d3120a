/*
 * Connects CancelResonActivity's fields to views in a layout, routes the clicks of five views to
 * onViewClicked, and removes that wiring on unbind. The constructor lets BaseActivity_ViewBinding
 * bind the base class first, then finds, type-checks and assigns each field. The five clickable
 * views are also held here so unbind can remove their listeners after the activity fields are
 * cleared. One instance binds one activity and may be unbound only once.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class CancelResonActivity_ViewBinding extends BaseActivity_ViewBinding{
    /**
     * Non-null while bound; unbind nulls it and uses that to reject a second call.
     */
    private CancelResonActivity target;

    /**
     * References kept for listener removal, because the matching activity fields are nulled before
     * the listeners are detached.
     */
    private View txtYsView;
    private View txtQtView;
    private View txtFwView;
    private View txtQtyyView;
    private View txtCommitView;

    @UiThread
    public CancelResonActivity_ViewBinding(CancelResonActivity activity) {
        // Binds against the decor view, so every id is searched through the whole window
        // hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CancelResonActivity_ViewBinding(CancelResonActivity target, View source) {
        // The base binding runs first, so base-class fields are assigned before this class's own.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the requested
        // class, naming the field in the message.
        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back
                , "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title
                , "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt
                , "field 'toolbarTxt'", TextView.class);
        target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right
                , "field 'toolbarTxtRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right
                , "field 'imgRight'", ImageView.class);
        target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more
                , "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar
                , "field 'toolbar'", AutoToolbar.class);
        View view;
        // Each clickable view is fetched once, cast into its field and given its listener, so the
        // field and the listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.txt_ys, "field 'txtYs' and method 'onViewClicked'");
        target.txtYs = Utils.castView(view, R.id.txt_ys, "field 'txtYs'", TextView.class);
        txtYsView =  view;
        // All five listeners call the same onViewClicked, which tells them apart by view id. The
        // debouncing wrapper ignores a second click delivered before the first is handled, so a
        // double tap on commit produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_qt, "field 'txtQt' and method 'onViewClicked'");
        target.txtQt = Utils.castView(view, R.id.txt_qt, "field 'txtQt'", TextView.class);
        txtQtView =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_fw, "field 'txtFw' and method 'onViewClicked'");
        target.txtFw = Utils.castView(view, R.id.txt_fw, "field 'txtFw'", TextView.class);
        txtFwView =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_qtyy, "field 'txtQtyy' and method 'onViewClicked'");
        target.txtQtyy = Utils.castView(view, R.id.txt_qtyy, "field 'txtQtyy'", TextView.class);
        txtQtyyView =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The EditText has no click handler, so it is bound as a plain field and needs no listener
        // cleanup in unbind.
        target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason
                , "field 'etReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_commit, "field 'txtCommit' and method 'onViewClicked'");
        target.txtCommit = Utils.castView(view, R.id.txt_commit, "field 'txtCommit'", TextView.class);
        txtCommitView =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelResonActivity target = this.target;
        // Calling unbind a second time throws rather than touching views that are already
        // released.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object outlives its
        // layout.
        target.topLeftImg = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarTxt = null;
        target.toolbarTxtRight = null;
        target.imgRight = null;
        target.toolbarTxtMore = null;
        target.toolbar = null;
        target.txtYs = null;
        target.txtQt = null;
        target.txtFw = null;
        target.txtQtyy = null;
        target.etReason = null;
        target.txtCommit = null;

        // Removing each listener drops the anonymous class holding target, so the views stop
        // keeping the activity reachable.
        txtYsView.setOnClickListener(null);
        txtYsView = null;
        txtQtView.setOnClickListener(null);
        txtQtView = null;
        txtFwView.setOnClickListener(null);
        txtFwView = null;
        txtQtyyView.setOnClickListener(null);
        txtQtyyView = null;
        txtCommitView.setOnClickListener(null);
        txtCommitView = null;

        // Base-class bindings are released last, mirroring the constructor order.
        super.unbind();
    }
}

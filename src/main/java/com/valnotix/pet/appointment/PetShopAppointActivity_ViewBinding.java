/*
 * Wires PetShopAppointActivity's fields and clicks to its layout. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the activity. It also
 * attaches debouncing listeners to the time field and the appoint button. unbind clears the same
 * fields and detaches both listeners, so it can run once per binding; a second call throws
 * IllegalStateException.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class PetShopAppointActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private PetShopAppointActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached to these views.
     */
    private View viewTime;
    private View viewAppoint;

    @UiThread
    public PetShopAppointActivity_ViewBinding(PetShopAppointActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PetShopAppointActivity_ViewBinding(final PetShopAppointActivity target, View source) {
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
        target.recyclerviewService = Utils.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'recyclerviewService'", RecyclerView.class);
        target.recyclerviewType = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerviewType'", RecyclerView.class);
        // The lookup message names both the field and the method, so a missing view reports which
        // bindings need it.
        View view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onClick'");
        target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", EditText.class);
        viewTime = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtYhq = Utils.findRequiredViewAsType(source, R.id.txt_yhq, "field 'txtYhq'", EditText.class);
        target.txtSfz = Utils.findRequiredViewAsType(source, R.id.txt_sfz, "field 'txtSfz'", EditText.class);
        target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_appoint, "field 'txtAppoint', method 'onClick', and method 'onClick'");
        target.txtAppoint = Utils.castView(view, R.id.txt_appoint, "field 'txtAppoint'", TextView.class);
        viewAppoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both handlers run in order: the no-argument onClick first, then onClick(View),
                // which does the submit.
                target.onClick();
                target.onClick(p0);
            }
        });
        target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
        target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txtDiscount'", TextView.class);
    }

    @Override
    public void unbind() {
        PetShopAppointActivity target = this.target;
        // Guards against a second unbind on the same binding.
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
        target.recyclerviewService = null;
        target.recyclerviewType = null;
        target.txtTime = null;
        target.txtYhq = null;
        target.txtSfz = null;
        target.txtNote = null;
        target.txtAppoint = null;
        target.txtMoney = null;
        target.txtDiscount = null;

        // Listeners are removed before the views are dropped, so the views no longer hold
        // references back to the activity.
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewAppoint.setOnClickListener(null);
        viewAppoint = null;

        super.unbind();
    }
}

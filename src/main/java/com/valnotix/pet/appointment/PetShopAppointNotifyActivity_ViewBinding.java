/*
 * Binds the notify screen's views into fields of PetShopAppointNotifyActivity and clears them
 * again. The constructor looks up each view by id under a root view after the base binding has
 * run. unbind reverses this once, nulling the fields before handing over to the base class. unbind
 * must follow construction and may run only one time.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class PetShopAppointNotifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only so unbind can reach the bound activity; it is set to null there to mark the
     * binding as cleared.
     */
    private PetShopAppointNotifyActivity activity;

    @UiThread
    public PetShopAppointNotifyActivity_ViewBinding(PetShopAppointNotifyActivity activity) {
        // Uses the window's decor view as root, so every id is searched across the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PetShopAppointNotifyActivity_ViewBinding(PetShopAppointNotifyActivity activity, View view) {
        // The base binding runs first, so fields declared in the base activity are bound before
        // these.
        super(activity, view);
        this.activity = activity;

        // Each lookup throws if the id is absent under the root or the view is not of the given
        // class; the quoted string names the field in that error.
        activity.topLeftImg = Utils.findRequiredViewAsType(view, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        activity.toolbarTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        activity.toolbarTxtRight = Utils.findRequiredViewAsType(view, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        activity.imgRight = Utils.findRequiredViewAsType(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        activity.toolbarTxtMore = Utils.findRequiredViewAsType(view, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        activity.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PetShopAppointNotifyActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a second unbind call hits the check above and throws.
        this.activity = null;

        activity.topLeftImg = null;
        activity.toolbarBack = null;
        activity.toolbarTitle = null;
        activity.toolbarTxt = null;
        activity.toolbarTxtRight = null;
        activity.imgRight = null;
        activity.toolbarTxtMore = null;
        activity.toolbar = null;
        activity.recyclerview = null;

        // Base fields are released last, reversing the constructor's order.
        super.unbind();
    }
}

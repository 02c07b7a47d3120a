/*
 * Binds the toolbar views of AppointNotifyActivity by id from a source view, which is the window's
 * decor view by default. unbind clears them again. No click listeners are attached here, because
 * the activity sets its own in bindView.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class AppointNotifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound. It is cleared first in unbind so that a repeat call can be detected.
     */
    private AppointNotifyActivity target;

    @UiThread
    public AppointNotifyActivity_ViewBinding(AppointNotifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointNotifyActivity_ViewBinding(AppointNotifyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent from the layout
        // or the view is of another type.
        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    }

    @Override
    public void unbind() {
        AppointNotifyActivity target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        // Nulling the fields drops the activity's references to the view tree before the base
        // binding unbinds its own state.
        target.topLeftImg = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarTxt = null;
        target.toolbarTxtRight = null;
        target.imgRight = null;
        target.toolbarTxtMore = null;
        target.toolbar = null;

        super.unbind();
    }
}

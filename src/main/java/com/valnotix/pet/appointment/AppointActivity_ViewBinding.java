/*
 * Wires AppointActivity to its layout. Each annotated field is looked up by id in the source view
 * and cast to its declared type, and the two clickable views get listeners that call back into the
 * activity. The one-argument constructor uses the window's decor view as the source, so the layout
 * must already be set. unbind reverses every assignment and detaches the listeners, and it may run
 * only once.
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

public class AppointActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind. Null afterwards marks the binding as cleared.
     */
    private AppointActivity target;

    /**
     * Kept so unbind can remove the click listeners from the time field and the submit button.
     */
    private View txtTimeView;
    private View txtAppointView;

    @UiThread
    public AppointActivity_ViewBinding(AppointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointActivity_ViewBinding(AppointActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw, naming the field, if the id is missing from the layout or the
        // view has another type.
        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onClick'");
        target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", EditText.class);
        txtTimeView = view;
        // The debouncing listener drops further clicks that arrive before it re-enables, so a
        // quick double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtSfz = Utils.findRequiredViewAsType(source, R.id.txt_sfz, "field 'txtSfz'", EditText.class);
        target.txtNote = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txtNote'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_appoint, "field 'txtAppoint', method 'onClick', and method 'onClick'");
        target.txtAppoint = Utils.castView(view, R.id.txt_appoint, "field 'txtAppoint'", TextView.class);
        txtAppointView = view;
        // Both handlers share this view: the empty onClick() runs first, then onClick(View), which
        // submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AppointActivity target = this.target;
        // A second unbind fails fast instead of working on fields that are already null.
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
        target.txtTime = null;
        target.txtSfz = null;
        target.txtNote = null;
        target.txtAppoint = null;

        // Listeners are detached so the views no longer hold references back to the activity.
        txtTimeView.setOnClickListener(null);
        txtTimeView = null;
        txtAppointView.setOnClickListener(null);
        txtAppointView = null;

        super.unbind();
    }
}

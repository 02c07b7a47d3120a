/*
 * Connects DoctorAddActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id, failing if a view is missing or of the wrong type, and keeps the
 * three clickable views so it can attach listeners that forward to target.onClick. unbind reverses
 * all of this by clearing the fields and listeners, and it can run only once.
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

public class DoctorAddActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which uses that as the sign that bindings were already cleared.
     */
    private DoctorAddActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners even after the activity's
     * fields are cleared.
     */
    private View viewImgDoctor;
    private View viewTxtScks;
    private View viewBtnCommit;

    @UiThread
    public DoctorAddActivity_ViewBinding(DoctorAddActivity target) {
        // Without an explicit root, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorAddActivity_ViewBinding(final DoctorAddActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field in the exception thrown when the id is missing or
        // the view has another type.
        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        // Views that also get a click handler are found as plain View first, then cast, so the
        // same instance both fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.img_doctor, "field 'imgDoctor' and method 'onClick'");
        target.imgDoctor = Utils.castView(view, R.id.img_doctor, "field 'imgDoctor'", CircleImageView.class);
        viewImgDoctor = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
        target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", EditText.class);
        target.txtServicetime = Utils.findRequiredViewAsType(source, R.id.txt_servicetime, "field 'txtServicetime'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_scks, "field 'txtScks' and method 'onClick'");
        target.txtScks = Utils.castView(view, R.id.txt_scks, "field 'txtScks'", EditText.class);
        viewTxtScks = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DoctorAddActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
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
        target.imgDoctor = null;
        target.txtName = null;
        target.txtAge = null;
        target.txtServicetime = null;
        target.txtScks = null;
        target.btnCommit = null;

        // Removing the listeners drops the views' references to the activity through the
        // forwarding closures.
        viewImgDoctor.setOnClickListener(null);
        viewImgDoctor = null;
        viewTxtScks.setOnClickListener(null);
        viewTxtScks = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;

        // The base class releases its own bindings after this class has cleared its fields and
        // listeners.
        super.unbind();
    }
}

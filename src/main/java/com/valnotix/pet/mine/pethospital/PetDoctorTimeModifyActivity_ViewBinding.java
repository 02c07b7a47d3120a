/*
 * Binds PetDoctorTimeModifyActivity's @BindView fields to views under a root view and wires the
 * commit button to its onViewClicked, which starts the submission. The one-argument form looks
 * views up from the window's decor view, and the two-argument form runs the base binding before
 * filling the fields. unbind clears the fields and the listener, and a second call to it throws.
 */
package com.valnotix.pet.mine.pethospital;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PetDoctorTimeModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already
     * released.
     */
    private PetDoctorTimeModifyActivity activity;
    /**
     * Held apart because target.btnCommit is nulled before the listener is removed, so unbind
     * needs its own reference.
     */
    private View commitView;

    @UiThread
    public PetDoctorTimeModifyActivity_ViewBinding(PetDoctorTimeModifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PetDoctorTimeModifyActivity_ViewBinding(PetDoctorTimeModifyActivity target, View source) {
        super(target, source);

        this.activity = target;

        // A missing id or a view of the wrong type makes these calls throw, with the field name in
        // the message, so the activity's layout must define all of these ids.
        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the typed btnCommit field and the click wiring below.
        View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        commitView = view;
        // Clicks are debounced before reaching onViewClicked, which submits the doctor data.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        PetDoctorTimeModifyActivity target = activity;
        // Calling unbind twice fails here, since activity is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.topLeftImg = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarTxt = null;
        target.toolbarTxtRight = null;
        target.imgRight = null;
        target.toolbarTxtMore = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.btnCommit = null;
        target.layout = null;

        // Detaching the listener releases the anonymous class's reference to the activity.
        commitView.setOnClickListener(null);
        commitView = null;

        // Releases the base binding after this class's own references are cleared.
        super.unbind();
    }
}

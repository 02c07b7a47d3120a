/*
 * Binds AppointSuccessActivity's view fields and its two click handlers to views in a layout, and
 * undoes that wiring on unbind. The constructor lets BaseActivity_ViewBinding bind the base class
 * first. It then finds each required view, checks its type and stores it on the activity. The two
 * clickable views are also kept here so that unbind can detach their listeners after the activity
 * fields are cleared; unbind may run only once per instance.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class AppointSuccessActivity_ViewBinding extends BaseActivity_ViewBinding{
    /**
     * Non-null while bound; unbind sets it to null and relies on that to reject a second call.
     */
    private AppointSuccessActivity target;

    /**
     * Kept apart from the activity fields because unbind nulls those fields before it detaches the
     * listeners.
     */
    private View txtLookView;
    private View txtBackMainView;

    @UiThread
    public AppointSuccessActivity_ViewBinding(AppointSuccessActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AppointSuccessActivity_ViewBinding(AppointSuccessActivity target, View source) {
        // The base binding runs first, so base-class fields are assigned before this class's own.
        super(target, source);
        this.target = target;

        // ButterKnife throws when the id is absent or the view is not an ImageView, naming the
        // field in the message.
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
        // Fetched as a plain View so the same instance can be cast into the field and also receive
        // the click listener.
        view = Utils.findRequiredView(source, R.id.txt_look, "field 'txtLook' and method 'onClick'");
        target.txtLook = Utils.castView(view, R.id.txt_look, "field 'txtLook'", TextView.class);
        txtLookView =  view;
        // The debouncing wrapper ignores a second click delivered before the first is handled, so
        // a double tap on txtLook yields a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_back_main, "field 'txtBackMain' and method 'onClick'");
        target.txtBackMain = Utils.castView(view, R.id.txt_back_main, "field 'txtBackMain'", TextView.class);
        txtBackMainView =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppointSuccessActivity target = this.target;
        // A second unbind throws instead of touching views that are already released.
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
        target.txtLook = null;
        target.txtBackMain = null;

        // Removing each listener drops the anonymous class that holds target, so the views stop
        // keeping the activity reachable.
        txtLookView.setOnClickListener(null);
        txtLookView = null;
        txtBackMainView.setOnClickListener(null);
        txtBackMainView = null;

        // Base-class bindings are released last, the reverse of the constructor order.
        super.unbind();
    }
}

/*
 * Connects the registered-appointment screen to its layout. The constructor finds each view by id
 * under a root view and stores it in the target activity's fields. It also attaches click handlers
 * to three filter rows, and all three forward to the activity's single onClick method. The binding
 * keeps the target and those three clickable views so that unbind can later clear every field,
 * detach the listeners and then let the base binding clear its own part. unbind works once after
 * construction; a second call throws.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RegisteredAppointActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Non-null from construction until unbind, which uses null here as the sign that the bindings
     * were already cleared.
     */
    private RegisteredAppointActivity target;

    /**
     * Holds the same view object as target.layoutAll, kept here so unbind can remove its listener
     * after the target's field has been nulled; the next two fields do the same for the location
     * and sx rows.
     */
    private View layoutAllClick;
    private View layoutLocationClick;
    private View layoutSxClick;

    @UiThread
    public RegisteredAppointActivity_ViewBinding(RegisteredAppointActivity target) {
        // Searches from the window's decor view, so any view anywhere in the activity's window
        // hierarchy can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisteredAppointActivity_ViewBinding(final RegisteredAppointActivity target, View source) {
        // The base binding runs its own lookups on the same source before this class fills in the
        // fields below.
        super(target,source);
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // under source or the view has another type. A layout that lacks any of these ids
        // therefore fails here, at bind time, instead of leaving a null field to fail later.
        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.imgScanner = Utils.findRequiredViewAsType(source, R.id.img_scanner, "field 'imgScanner'", ImageView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", AutoLinearLayout.class);
        target.layoutTxt = Utils.findRequiredViewAsType(source, R.id.layout_txt, "field 'layoutTxt'", AutoLinearLayout.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", AutoLinearLayout.class);
        target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", TextView.class);
        target.imgAll = Utils.findRequiredViewAsType(source, R.id.imgAll, "field 'imgAll'", ImageView.class);
        View view0;
        // Fetched untyped first because the same view serves both as a typed field on the target
        // and as the click source kept for unbind.
        view0 = Utils.findRequiredView(source, R.id.layout_all, "field 'layoutAll' and method 'onClick'");
        target.layoutAll = Utils.castView(view0, R.id.layout_all, "field 'layoutAll'", AutoLinearLayout.class);
        layoutAllClick = view0;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // first one, so a fast double tap calls onClick once. The clicked view is passed through,
        // so target.onClick has to tell the three rows apart by v's id.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
        target.imgLocation = Utils.findRequiredViewAsType(source, R.id.imgLocation, "field 'imgLocation'", ImageView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.layout_location, "field 'layoutLocation' and method 'onClick'");
        target.layoutLocation = Utils.castView(view1, R.id.layout_location, "field 'layoutLocation'", AutoLinearLayout.class);
        layoutLocationClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtSx = Utils.findRequiredViewAsType(source, R.id.txtSx, "field 'txtSx'", TextView.class);
        target.imgSx = Utils.findRequiredViewAsType(source, R.id.imgSx, "field 'imgSx'", ImageView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.layout_sx, "field 'layoutSx' and method 'onClick'");
        target.layoutSx = Utils.castView(view2, R.id.layout_sx, "field 'layoutSx'", AutoLinearLayout.class);
        layoutSxClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
        target.choseDropRoot = Utils.findRequiredViewAsType(source, R.id.chose_drop_root, "field 'choseDropRoot'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        RegisteredAppointActivity target = this.target;
        // Makes a second unbind fail loudly instead of running into null pointers on the already
        // cleared fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the state check above trips even if a later step throws
        // partway through.
        this.target = null;

        target.topLeftImg = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarTxt = null;
        target.toolbarTxtRight = null;
        target.imgRight = null;
        target.toolbarTxtMore = null;
        target.toolbar = null;
        target.imgScanner = null;
        target.layoutSearch = null;
        target.layoutTxt = null;
        target.etInput = null;
        target.layoutInput = null;
        target.txtAll = null;
        target.imgAll = null;
        target.layoutAll = null;
        target.txtLocation = null;
        target.imgLocation = null;
        target.layoutLocation = null;
        target.txtSx = null;
        target.imgSx = null;
        target.layoutSx = null;
        target.recyclerView = null;
        target.layoutRefresh = null;
        target.choseDropRoot = null;

        // Detaching the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        layoutAllClick.setOnClickListener(null);
        layoutAllClick = null;
        layoutLocationClick.setOnClickListener(null);
        layoutLocationClick = null;
        layoutSxClick.setOnClickListener(null);
        layoutSxClick = null;

        // Base cleanup runs last, after this subclass has released everything it set.
        super.unbind();
    }
}

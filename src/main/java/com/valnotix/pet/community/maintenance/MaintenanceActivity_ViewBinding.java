/*
 * Connects the views of the maintenance screen's layout to the matching MaintenanceActivity
 * fields, and clears them again. The constructor first lets BaseActivity_ViewBinding bind the base
 * views, then looks up the list, refresh layout, empty-state text and toolbar parts by id, casting
 * each one to its expected type. unbind reverses this once: it drops the activity reference, nulls
 * each field it set, then calls the superclass so the base bindings are released too.
 */
package com.valnotix.pet.community.maintenance;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class MaintenanceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MaintenanceActivity activity;

    @UiThread
    public MaintenanceActivity_ViewBinding(MaintenanceActivity activity) {
        // With no root view given, the lookups search the window's decor view, so the activity's
        // content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceActivity_ViewBinding(MaintenanceActivity activity, View view) {
        super(activity, view);
        this.activity = activity;

        // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
        // field name is used in that error.
        activity.rlAttentionList = Utils.findRequiredViewAsType(view, R.id.rl_attention_list, "field 'rlAttentionList'", RecyclerView.class);
        activity.layoutRefresh = Utils.findRequiredViewAsType(view, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
        activity.txtNodata = Utils.findRequiredViewAsType(view, R.id.txt_nodata, "field 'txtNodata'", TextView.class);
        activity.mTopLeftImg = Utils.findRequiredViewAsType(view, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
        activity.mToolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
        activity.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        activity.mToolbarTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
        activity.mToolbarTxtMore = Utils.findRequiredViewAsType(view, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    }

    @Override
    public void unbind() {
        MaintenanceActivity activity = this.activity;
        // The stored activity also serves as the bound flag, so a second unbind throws instead of
        // doing nothing.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.rlAttentionList = null;
        activity.layoutRefresh = null;
        activity.txtNodata = null;
        activity.mTopLeftImg = null;
        activity.mToolbarBack = null;
        activity.mToolbarTitle = null;
        activity.mToolbarTxt = null;
        activity.mToolbarTxtMore = null;
        activity.mToolbar = null;

        // The base class's bindings are cleared last, after this subclass's own fields, which
        // reverses the constructor's order.
        super.unbind();
    }
}

/*
 * Looks up the eight toolbar views of MarketInNotifyActivity by id under a root view and assigns
 * them to the activity, attaching no click listeners; the activity sets its own listeners in
 * bindView. The base binding does its share first in the constructor and last in unbind. unbind
 * nulls the eight fields and may run once only; a second call throws.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds no view references of its own, so unbind only needs to clear the activity's fields and the
 * base binding.
 */
public class MarketInNotifyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and nulled by the first unbind, which makes it the marker for an
     * already cleared binding.
     */
    private MarketInNotifyActivity activity;

    @UiThread
    public MarketInNotifyActivity_ViewBinding(MarketInNotifyActivity marketInNotifyActivity) {
        // Uses the decor view as the root, so the activity's layout must already be set or the
        // required lookups below fail.
        this(marketInNotifyActivity, marketInNotifyActivity.getWindow().getDecorView());
    }

    @UiThread
    public MarketInNotifyActivity_ViewBinding(MarketInNotifyActivity marketInNotifyActivity, View view) {
        super(marketInNotifyActivity, view);
        this.activity = marketInNotifyActivity;
        // Each lookup throws IllegalStateException naming the field when the id is missing or the
        // view has the wrong type, so the notify layout must contain all eight toolbar ids.
        marketInNotifyActivity.topLeftImg = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        marketInNotifyActivity.toolbarBack = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        marketInNotifyActivity.toolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        marketInNotifyActivity.toolbarTxt = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        marketInNotifyActivity.toolbarTxtRight = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        marketInNotifyActivity.imgRight = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        marketInNotifyActivity.toolbarTxtMore = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        marketInNotifyActivity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    }

    @Override
    public void unbind() {
        // Copies the activity to a local so the field can be nulled before the activity's own
        // fields are cleared.
        MarketInNotifyActivity marketInNotifyActivity = this.activity;
        if (marketInNotifyActivity != null) {
            this.activity = null;
            marketInNotifyActivity.topLeftImg = null;
            marketInNotifyActivity.toolbarBack = null;
            marketInNotifyActivity.toolbarTitle = null;
            marketInNotifyActivity.toolbarTxt = null;
            marketInNotifyActivity.toolbarTxtRight = null;
            marketInNotifyActivity.imgRight = null;
            marketInNotifyActivity.toolbarTxtMore = null;
            marketInNotifyActivity.toolbar = null;
            // Runs after this class's fields are cleared, the reverse of the constructor's order.
            super.unbind();
            return;
        }
        // Thrown when unbind is called on a binding whose activity has already been released.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

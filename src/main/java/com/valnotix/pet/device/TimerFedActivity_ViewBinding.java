/*
 * Connects TimerFedActivity's view fields to the views with matching ids, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup is required
 * and typed, so a missing id or a wrong view class fails when binding. unbind may run once: it
 * drops the target, nulls every field, and then lets the base class release its own bindings.
 */
package com.valnotix.pet.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.autolayout.AutoRelativeLayout;

public class TimerFedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private TimerFedActivity target;

    @UiThread
    public TimerFedActivity_ViewBinding(TimerFedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimerFedActivity_ViewBinding(TimerFedActivity target, View source) {
        // The base class's bindings are set up before this class's fields.
        super(target, source);

        this.target = target;

        target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        TimerFedActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of nulling the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topLeftImg = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbarTxt = null;
        target.toolbarTxtMore = null;
        target.toolbar = null;
        target.recyclerView = null;

        super.unbind();
    }
}

/*
 * Connects a TrainingFragment to its layout. The constructor runs the base binding first, then
 * looks up the RecyclerView and the SwipeRefreshLayout in the source view and stores them in the
 * fragment's fields. unbind clears these two fields before handing over to the base unbind.
 */
package com.valnotix.pet.community.training;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;

public class TrainingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TrainingFragment target;

    @UiThread
    public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout without these views fails at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TrainingFragment target = this.target;
        // target is cleared before the fields, so a second unbind call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.layoutRefresh = null;

        super.unbind();
    }
}

/*
 * Links PetGhAppointFragment's annotated view fields and click handler to views in its layout, and
 * undoes that link on unbind. The constructor finds each required id in the source view and casts
 * it to the field's type. unbind clears those fields, removes the click listener and then lets the
 * base binding clean up. The fragment creates this link through ButterKnife.bind in onCreateView
 * and ends it in onDestroyView.
 */
package com.valnotix.pet.appointment.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class PetGhAppointFragment_ViewBinding extends BaseFragment_ViewBinding {

    private PetGhAppointFragment target;
    /**
     * Kept so unbind can remove the listener set on layout_select.
     */
    private View clickView;

    @UiThread
    public PetGhAppointFragment_ViewBinding(PetGhAppointFragment targetF, View source) {
        super(targetF, source);
        this.target = targetF;
        targetF.txtSelect = Utils.findRequiredViewAsType(source, R.id.txtSelect, "field 'txtSelect'", TextView.class);
        targetF.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);

        clickView = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
        targetF.layoutSelect = Utils.castView(clickView, R.id.layout_select, "field 'layoutSelect'", AutoLinearLayout.class);
        // The debouncing listener forwards a tap on layout_select to the fragment's onClick, which
        // opens the service drop-down.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                targetF.onClick();
            }
        });

        targetF.choseDropRoot = Utils.findRequiredViewAsType(source, R.id.chose_drop_root, "field 'choseDropRoot'", AutoLinearLayout.class);
        targetF.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        targetF.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
        targetF.rlRootview = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootview'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        PetGhAppointFragment targetF = target;
        // A second unbind throws, because target is set to null by the first.
        if (targetF == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        targetF.txtSelect = null;
        targetF.imgSelect = null;
        targetF.layoutSelect = null;
        targetF.choseDropRoot = null;
        targetF.recyclerView = null;
        targetF.layoutRefresh = null;
        targetF.rlRootview = null;

        // Removing the listener drops the listener's reference to the fragment along with the view
        // fields.
        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}

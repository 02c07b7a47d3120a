/*
 * Binds a PersonalPageActivity's views and click handling using ButterKnife helpers. Construction
 * finds a recycler view, a refresh layout and three clickable views under the source view, assigns
 * them to the activity's fields, and routes clicks on the three to the activity's onViewClicked.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind may
 * run once; a second call throws.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;

public class PersonalPageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PersonalPageActivity target;
    private View viewIv;
    private View viewTxtPersonalSource;
    private View viewFlBack;

    @UiThread
    public PersonalPageActivity_ViewBinding(PersonalPageActivity target) {
        // Uses the window's decor view as the root, so each id lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalPageActivity_ViewBinding(final PersonalPageActivity target, View source) {
        // Base bindings run first, with the same target and root.
        super(target, source);

        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
        // findRequiredView fails when the id is absent; the description string names the field and
        // method in that failure message.
        view = Utils.findRequiredView(source, R.id.iv, "field 'mIv' and method 'onViewClicked'");
        target.mIv = Utils.castView(view, R.id.iv, "field 'mIv'", ImageView.class);
        viewIv = view;
        // The debouncing listener ignores clicks that arrive before its reset is posted, so a
        // rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPersonalSource, "field 'mTxtPersonalSource' and method 'onViewClicked'");
        target.mTxtPersonalSource = Utils.castView(view, R.id.txtPersonalSource, "field 'mTxtPersonalSource'", TextView.class);
        viewTxtPersonalSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_back, "field 'flBack' and method 'onViewClicked'");
        target.flBack = Utils.castView(view, R.id.fl_back, "field 'flBack'", FrameLayout.class);
        viewFlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalPageActivity target = this.target;
        // A null target marks an instance that was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.mLayoutRefresh = null;
        target.mIv = null;
        target.mTxtPersonalSource = null;
        target.flBack = null;

        // Removing the listeners drops their hold on the activity, so views that outlive it do not
        // keep it reachable.
        viewIv.setOnClickListener(null);
        viewIv = null;
        viewTxtPersonalSource.setOnClickListener(null);
        viewTxtPersonalSource = null;
        viewFlBack.setOnClickListener(null);
        viewFlBack = null;

        // Base bindings are cleared last, after this class's references.
        super.unbind();
    }
}

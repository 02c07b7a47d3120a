/*
 * Connects MarketDetailActivity's bound fields and its onClick handler to views found in a given
 * view tree, and disconnects them in unbind. Each field is looked up by resource id and checked
 * against its expected type. The two row layouts also get click listeners that forward to
 * target.onClick. unbind nulls every field, removes those listeners and then lets the base class
 * clear its own bindings; a second call throws.
 */
package com.valnotix.pet.community.petmarket;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; null here means the bindings were already cleared, which unbind checks
     * first.
     */
    private MarketDetailActivity target;

    /**
     * The row views are kept so unbind can remove their click listeners after the target's fields
     * are nulled.
     */
    private View layoutPhoneView;

    private View layoutNameView;

    /**
     * Searches the activity's whole window, using its decor view as the root for every lookup.
     */
    @UiThread
    public MarketDetailActivity_ViewBinding(MarketDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketDetailActivity_ViewBinding(final MarketDetailActivity target, View source) {
        // The base class binds its own fields first, before this class assigns the activity's
        // fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
        // the view has another type; the quoted text names the field in that message.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtAddess = Utils.findRequiredViewAsType(source, R.id.txtAddess, "field 'txtAddess'", TextView.class);
        target.imgAddress = Utils.findRequiredViewAsType(source, R.id.imgAddress, "field 'imgAddress'", ImageView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
        target.imgPhone = Utils.findRequiredViewAsType(source, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
        // The message names both the field and the onClick method, since this one view backs both
        // of them.
        view = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone' and method 'onClick'");
        target.layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'layoutPhone'", AutoLinearLayout.class);
        layoutPhoneView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // then forwards the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtSaleTime = Utils.findRequiredViewAsType(source, R.id.txtSaleTime, "field 'txtSaleTime'", TextView.class);
        target.txtDes = Utils.findRequiredViewAsType(source, R.id.txtDes, "field 'txtDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onClick'");
        target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", AutoLinearLayout.class);
        layoutNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
        target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
        target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    }

    @Override
    public void unbind() {
        MarketDetailActivity target = this.target;
        if (target == null) {
            // Calling unbind a second time fails here, because the first call already set target
            // to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.banner = null;
        target.txtName = null;
        target.txtAddess = null;
        target.imgAddress = null;
        target.txtPhone = null;
        target.imgPhone = null;
        target.layoutPhone = null;
        target.txtSaleTime = null;
        target.txtDes = null;
        target.layoutName = null;
        target.mTopLeftImg = null;
        target.mToolbarBack = null;
        target.mToolbarTitle = null;
        target.mToolbarTxt = null;
        target.mToolbarTxtMore = null;
        target.mToolbar = null;

        // Listeners are removed so the row views no longer hold a reference back to the activity.
        layoutPhoneView.setOnClickListener(null);
        layoutPhoneView = null;
        layoutNameView.setOnClickListener(null);
        layoutNameView = null;

        // The base class clears its bindings last, after this class has released everything it
        // set.
        super.unbind();
    }
}

/*
 * Fills SlideActivity's twelve bound fields from a view tree and clears them again. The
 * one-argument constructor uses the activity window's decor view as the root, so the views must
 * already be in the window. The two-argument constructor looks up each id under the given root and
 * requires every view to exist and, apart from the untyped mV1 lookup, to be of the declared type.
 * unbind nulls the saved activity first and then each field, so a second call throws instead of
 * clearing twice, and the base unbind runs last.
 */
package com.valnotix.pet.location;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

public class SlideActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SlideActivity activity;

    @UiThread
    public SlideActivity_ViewBinding(SlideActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }
    @UiThread
    public SlideActivity_ViewBinding(SlideActivity activity, View source) {
        super(activity, source);

        this.activity = activity;
        activity.mImgNodevice = Utils.findRequiredViewAsType(source, R.id.img_nodevice, "field 'mImgNodevice'", ImageView.class);
        activity.mTxtNodevice = Utils.findRequiredViewAsType(source, R.id.txt_nodevice, "field 'mTxtNodevice'", TextView.class);
        // mV1 is declared as a plain View, so this lookup checks only that the view exists.
        activity.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
        activity.mRlAddDevice = Utils.findRequiredViewAsType(source, R.id.rl_add_device, "field 'mRlAddDevice'", AutoRelativeLayout.class);
        activity.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
        activity.mRlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'mRlTab1'", AutoRelativeLayout.class);
        activity.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", ImageView.class);
        activity.mRlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'mRlTab2'", AutoRelativeLayout.class);
        activity.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
        activity.mRlTab3 = Utils.findRequiredViewAsType(source, R.id.rl_tab3, "field 'mRlTab3'", AutoRelativeLayout.class);
        activity.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", ImageView.class);
        activity.mRlTab4 = Utils.findRequiredViewAsType(source, R.id.rl_tab4, "field 'mRlTab4'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        SlideActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the reference before the fields is what lets a repeated unbind be detected by
        // the null check above.
        this.activity = null;

        activity.mImgNodevice = null;
        activity.mTxtNodevice = null;
        activity.mV1 = null;
        activity.mRlAddDevice = null;
        activity.mImg1 = null;
        activity.mRlTab1 = null;
        activity.mImg2 = null;
        activity.mRlTab2 = null;
        activity.mImg3 = null;
        activity.mRlTab3 = null;
        activity.mImg4 = null;
        activity.mRlTab4 = null;
        super.unbind();
    }
}

/*
 * Generated view binding that fills the @BindView fields of QuerySleepHsitoryActivity from its
 * layout and clears them again on unbind. The constructor must run before any code uses those
 * fields, and unbind may run only once.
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
import com.contrarywind.view.WheelView;
import com.zhy.autolayout.AutoRelativeLayout;

public class QuerySleepHsitoryActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private QuerySleepHsitoryActivity target;

    @UiThread
    public QuerySleepHsitoryActivity_ViewBinding(QuerySleepHsitoryActivity target) {
        // When no root view is given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuerySleepHsitoryActivity_ViewBinding(QuerySleepHsitoryActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. The quoted field name
        // is used in the error raised when the view is absent or of another type.
        target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
        target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
        target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
        target.mWheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'mWheelview'", WheelView.class);
        target.mWheelviewDay = Utils.findRequiredViewAsType(source, R.id.wheelview_day, "field 'mWheelviewDay'", WheelView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    }

    @Override
    public void unbind() {
        QuerySleepHsitoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity no longer holds references to the views.
        target.mTopLeftImg = null;
        target.mToolbarBack = null;
        target.mToolbarTitle = null;
        target.mToolbarTxt = null;
        target.mToolbarTxtMore = null;
        target.mToolbar = null;
        target.mWheelview = null;
        target.mWheelviewDay = null;
        target.mTxtDate = null;

        super.unbind();
    }
}

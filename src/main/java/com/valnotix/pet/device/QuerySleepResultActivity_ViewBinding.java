/*
 * Generated view binding for QuerySleepResultActivity. The constructor looks up each annotated
 * view in the layout and assigns it to the matching activity field. unbind sets those fields back
 * to null before letting the base binding release its own. The constructor must finish before the
 * activity touches any of these views, and unbind is valid only once per binding.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class QuerySleepResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity, kept so unbind can reach its fields; it is null after unbind.
     */
    private QuerySleepResultActivity target;

    @UiThread
    public QuerySleepResultActivity_ViewBinding(QuerySleepResultActivity target) {
        // The decor view is the search root when no other view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuerySleepResultActivity_ViewBinding(QuerySleepResultActivity target, View source) {
        // The base binding is set up first, then this class assigns its own fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view has another type. A layout lacking any of these ids therefore cannot be
        // bound.
        target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
        target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
        target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
        target.mTxtCurrentDate = Utils.findRequiredViewAsType(source, R.id.txt_current_date, "field 'mTxtCurrentDate'", TextView.class);
        target.mViewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'mViewRoot'", AutoLinearLayout.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", AutoLinearLayout.class);
        target.mTxtTime1 = Utils.findRequiredViewAsType(source, R.id.txt_time1, "field 'mTxtTime1'", TextView.class);
        target.mTxtTime2 = Utils.findRequiredViewAsType(source, R.id.txt_time2, "field 'mTxtTime2'", TextView.class);
        target.mTxtTime3 = Utils.findRequiredViewAsType(source, R.id.txt_time3, "field 'mTxtTime3'", TextView.class);
        target.mTxtTime4 = Utils.findRequiredViewAsType(source, R.id.txt_time4, "field 'mTxtTime4'", TextView.class);
        target.mBottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'mBottomView'", AutoLinearLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", AutoLinearLayout.class);
    }

    @Override
    public void unbind() {
        QuerySleepResultActivity target = this.target;
        // A second call finds target already null and throws, instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopLeftImg = null;
        target.mToolbarBack = null;
        target.mToolbarTitle = null;
        target.mToolbarTxt = null;
        target.mToolbarTxtMore = null;
        target.mToolbar = null;
        target.mTxtCurrentDate = null;
        target.mViewRoot = null;
        target.mTopView = null;
        target.mTxtTime1 = null;
        target.mTxtTime2 = null;
        target.mTxtTime3 = null;
        target.mTxtTime4 = null;
        target.mBottomView = null;
        target.mRoot = null;

        // The base binding is released after this class's fields are cleared.
        super.unbind();
    }
}

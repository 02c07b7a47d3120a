/*
 * ButterKnife view binding for CommentActivity. After the base class binds its own views, the
 * constructor finds the refresh list and toolbar views in a source view and stores them in the
 * activity's fields. unbind sets those fields back to null and then hands over to the base class.
 * The one-argument constructor uses the window's decor view as the source, and a binding can be
 * cleared only once.
 */
package com.valnotix.pet.comment;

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

/**
 * <p>
 * Description：&lt;CommentActivity 视图绑定&gt;<br>
 */
public class CommentActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CommentActivity target;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        super(target,source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, and names the field in the message, so a layout mismatch fails at bind
        // time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);

        target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
        target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
        target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
                AutoToolbar.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mLayoutRefresh = null;

        target.mTopLeftImg = null;
        target.mToolbarBack = null;
        target.mToolbarTitle = null;
        target.mToolbarTxt = null;
        target.mToolbarTxtMore = null;
        target.mToolbar = null;
        // The base bindings are released last, the reverse of the constructor, where the base
        // binds first.
        super.unbind();
    }
}

/*
 * Binds TrainingActivity's views for ButterKnife. The constructor looks up each required view by
 * id and writes it into the activity's fields. unbind nulls those fields and then hands off to the
 * base binding.
 */
package com.valnotix.pet.community.training;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class TrainingActivity_ViewBinding extends BaseActivity_ViewBinding {
	private TrainingActivity target;

	@UiThread
	public TrainingActivity_ViewBinding(TrainingActivity target) {
		// With no source view given, lookups search the activity window's decor view, so the
		// layout must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TrainingActivity_ViewBinding(TrainingActivity target, View source) {
		super(target, source);

		this.target = target;

		// findRequiredViewAsType fails when the id is missing or the view is not the expected
		// class. The quoted field name appears in that error.
		target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
		target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
		target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
		target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
		target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
		target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
		target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
	}

	@Override
	public void unbind() {
		TrainingActivity target = this.target;
		// A second unbind call is rejected, because the first call already cleared target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// target is cleared before the fields, so any later unbind hits the check above.
		this.target = null;

		target.tablayout = null;
		target.viewpager = null;
		target.mTopLeftImg = null;
		target.mToolbarBack = null;
		target.mToolbarTitle = null;
		target.mToolbarTxt = null;
		target.mToolbarTxtMore = null;
		target.mToolbar = null;

		// The base binding is released last, after this class's own fields.
		super.unbind();
	}
}

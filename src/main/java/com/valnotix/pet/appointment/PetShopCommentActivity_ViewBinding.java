/*
 * Binds the comment screen's views into fields of a PetShopCommentActivity and wires click
 * handling, then undoes both on request. The constructor looks up each view by id under one root,
 * stores it on the activity and, for the fifteen star images, the state text and the commit
 * button, attaches a listener that forwards to the activity's single onViewClicked method. unbind
 * must run once, after construction: it nulls the activity's view fields, detaches every listener
 * through the views kept in this object, then lets the superclass clear its own bindings.
 */
package com.valnotix.pet.appointment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Extends the base activity binding, so construction and unbind both chain to the superclass and
 * this class handles only the fields and listeners of the comment screen.
 */
public class PetShopCommentActivity_ViewBinding extends BaseActivity_ViewBinding {

	/**
	 * Non-null from construction until unbind; unbind treats a null value as proof that the
	 * bindings were already cleared.
	 */
	private PetShopCommentActivity target;

	/**
	 * The found views are kept here as well as on the activity because unbind nulls the activity's
	 * fields first and still needs these views to remove their listeners.
	 */
	private View imgstar1View;
	private View imgstar2View;
	private View imgstar3View;
	private View imgstar4View;
	private View imgstar5View;
	private View imgstar6View;
	private View imgstar7View;
	private View imgstar8View;
	private View imgstar9View;
	private View imgstar10View;
	private View imgstar11View;
	private View imgstar12View;
	private View imgstar13View;
	private View imgstar14View;
	private View imgstar15View;
	private View txtStateView;
	private View btnCommitView;

	/**
	 * Uses the window's decor view as the lookup root, so the activity's content must already be
	 * inflated when this runs, or the required lookups below fail.
	 */
	@UiThread
	public PetShopCommentActivity_ViewBinding(PetShopCommentActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PetShopCommentActivity_ViewBinding(final PetShopCommentActivity target, View source) {
		// The superclass binds its own views from the same root before any field here; unbind
		// reverses this order and calls super last.
		super(target, source);

		this.target = target;

		// Each required lookup throws if the id is missing or the view has the wrong type; the
		// quoted description is only used to name the field in that error.
		target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
		target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
		target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
		target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
		target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
		target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
		target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
		target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);

		// The edit text is stored as a typed field only and gets no click listener.
		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
		// One local is reused for every view below that needs both a field and a listener.
		View view;
		// Finding the view and casting it are separate steps so the same untyped View can be
		// stored for unbind and given a listener; the description names both the field and the
		// handler for the error message.
		view = Utils.findRequiredView(source, R.id.imgstar1, "field 'imgstar1' and method 'onViewClicked'");
		target.imgstar1 = Utils.castView(view, R.id.imgstar1, "field 'imgstar1'", ImageView.class);
		imgstar1View = view;
		// The debouncing listener drops rapid repeated clicks; every listener in this constructor
		// forwards to the same onViewClicked, so the activity has to tell the sources apart by the
		// view passed in.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				// The argument is the clicked view itself, so tapping the third star hands over
				// the view whose id is R.id.imgstar3.
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar2, "field 'imgstar2' and method 'onViewClicked'");
		target.imgstar2 = Utils.castView(view, R.id.imgstar2, "field 'imgstar2'", ImageView.class);
		imgstar2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar3, "field 'imgstar3' and method 'onViewClicked'");
		target.imgstar3 = Utils.castView(view, R.id.imgstar3, "field 'imgstar3'", ImageView.class);
		imgstar3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar4, "field 'imgstar4' and method 'onViewClicked'");
		target.imgstar4 = Utils.castView(view, R.id.imgstar4, "field 'imgstar4'", ImageView.class);
		imgstar4View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar5, "field 'imgstar5' and method 'onViewClicked'");
		target.imgstar5 = Utils.castView(view, R.id.imgstar5, "field 'imgstar5'", ImageView.class);
		imgstar5View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar6, "field 'imgstar6' and method 'onViewClicked'");
		target.imgstar6 = Utils.castView(view, R.id.imgstar6, "field 'imgstar6'", ImageView.class);
		imgstar6View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar7, "field 'imgstar7' and method 'onViewClicked'");
		target.imgstar7 = Utils.castView(view, R.id.imgstar7, "field 'imgstar7'", ImageView.class);
		imgstar7View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar8, "field 'imgstar8' and method 'onViewClicked'");
		target.imgstar8 = Utils.castView(view, R.id.imgstar8, "field 'imgstar8'", ImageView.class);
		imgstar8View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar9, "field 'imgstar9' and method 'onViewClicked'");
		target.imgstar9 = Utils.castView(view, R.id.imgstar9, "field 'imgstar9'", ImageView.class);
		imgstar9View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar10, "field 'imgstar10' and method 'onViewClicked'");
		target.imgstar10 = Utils.castView(view, R.id.imgstar10, "field 'imgstar10'", ImageView.class);
		imgstar10View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar11, "field 'imgstar11' and method 'onViewClicked'");
		target.imgstar11 = Utils.castView(view, R.id.imgstar11, "field 'imgstar11'", ImageView.class);
		imgstar11View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar12, "field 'imgstar12' and method 'onViewClicked'");
		target.imgstar12 = Utils.castView(view, R.id.imgstar12, "field 'imgstar12'", ImageView.class);
		imgstar12View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar13, "field 'imgstar13' and method 'onViewClicked'");
		target.imgstar13 = Utils.castView(view, R.id.imgstar13, "field 'imgstar13'", ImageView.class);
		imgstar13View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.imgstar14, "field 'imgstar14' and method 'onViewClicked'");
		target.imgstar14 = Utils.castView(view, R.id.imgstar14, "field 'imgstar14'", ImageView.class);
		imgstar14View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		// The last of fifteen star images, each bound identically and all routed to the one
		// handler.
		view = Utils.findRequiredView(source, R.id.imgstar15, "field 'imgstar15' and method 'onViewClicked'");
		target.imgstar15 = Utils.castView(view, R.id.imgstar15, "field 'imgstar15'", ImageView.class);
		imgstar15View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});

		// The state text also routes to onViewClicked, so that handler receives seventeen possible
		// ids: fifteen stars, txt_state and btn_commit.
		view = Utils.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onViewClicked'");
		target.txtState = Utils.castView(view, R.id.txt_state, "field 'txtState'", TextView.class);
		txtStateView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
		// The commit button shares the same handler rather than having a method of its own.
		view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
		target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
		btnCommitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v
			) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Works only once: a second call finds target null and throws IllegalStateException before
	 * touching any field or listener.
	 */
	@Override
	public void unbind() {
		PetShopCommentActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the field work so that any later unbind call takes the exception path.
		this.target = null;

		// Nulling the activity's fields drops its references to the view tree.
		target.topLeftImg = null;
		target.toolbarBack = null;
		target.toolbarTitle = null;
		target.toolbarTxt = null;
		target.toolbarTxtRight = null;
		target.imgRight = null;
		target.toolbarTxtMore = null;
		target.toolbar = null;
		target.imgLogo = null;
		target.txtName = null;
		target.etContent = null;
		target.imgstar1 = null;
		target.imgstar2 = null;
		target.imgstar3 = null;
		target.imgstar4 = null;
		target.imgstar5 = null;
		target.imgstar6 = null;
		target.imgstar7 = null;
		target.imgstar8 = null;
		target.imgstar9 = null;
		target.imgstar10 = null;
		target.imgstar11 = null;
		target.imgstar12 = null;
		target.imgstar13 = null;
		target.imgstar14 = null;
		target.imgstar15 = null;
		target.txtState = null;
		target.btnCommit = null;

		// Removing each listener releases the anonymous listener, which captures the activity; the
		// saved View fields are used here because the activity's own fields are already null.
		imgstar1View.setOnClickListener(null);
		imgstar1View = null;
		imgstar2View.setOnClickListener(null);
		imgstar2View = null;
		imgstar3View.setOnClickListener(null);
		imgstar3View = null;
		imgstar4View.setOnClickListener(null);
		imgstar4View = null;
		imgstar5View.setOnClickListener(null);
		imgstar5View = null;
		imgstar6View.setOnClickListener(null);
		imgstar6View = null;
		imgstar7View.setOnClickListener(null);
		imgstar7View = null;
		imgstar8View.setOnClickListener(null);
		imgstar8View = null;
		imgstar9View.setOnClickListener(null);
		imgstar9View = null;
		imgstar10View.setOnClickListener(null);
		imgstar10View = null;
		imgstar11View.setOnClickListener(null);
		imgstar11View = null;
		imgstar12View.setOnClickListener(null);
		imgstar12View = null;
		imgstar13View.setOnClickListener(null);
		imgstar13View = null;
		imgstar14View.setOnClickListener(null);
		imgstar14View = null;
		imgstar15View.setOnClickListener(null);
		imgstar15View = null;
		txtStateView.setOnClickListener(null);
		txtStateView = null;
		btnCommitView.setOnClickListener(null);
		btnCommitView = null;

		// The superclass is unbound last, the reverse of the constructor's order.
		super.unbind();
	}
}

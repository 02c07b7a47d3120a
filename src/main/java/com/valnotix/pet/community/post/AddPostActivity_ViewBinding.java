/*
 * Links AddPostActivity's view fields to the views in its layout and releases them again. The
 * constructor looks up each required view by id under the given root, casts it and stores it on
 * the activity. The location text gets a debounced click that calls onViewClicked. unbind clears
 * those fields and the kept listener view, and it can run only once; after that it throws.
 */
package com.valnotix.pet.community.post;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.mentions.edit.MentionEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddPostActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind. A null value is how a second unbind is detected.
   */
  private AddPostActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's own field
   * has been cleared.
   */
  private View viewTxtLocation;

  @UiThread
  public AddPostActivity_ViewBinding(AddPostActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPostActivity_ViewBinding(final AddPostActivity target, View source) {
    // The base binding runs first, so the fields it binds exist before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", MentionEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtLocation, "field 'mTxtLocation' and method 'onViewClicked'");
    target.mTxtLocation = Utils.castView(view, R.id.txtLocation, "field 'mTxtLocation'", TextView.class);
    viewTxtLocation = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRlImagebrowse = Utils.findRequiredViewAsType(source, R.id.rl_imagebrowse, "field 'mRlImagebrowse'", AutoLinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    AddPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mTxtLocation = null;
    target.mRlImagebrowse = null;
    target.scrollView = null;
    target.content = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    viewTxtLocation.setOnClickListener(null);
    viewTxtLocation = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}

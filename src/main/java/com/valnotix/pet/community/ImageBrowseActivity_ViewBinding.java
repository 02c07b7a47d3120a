/*
 * Looks up the image browser's pager, page text and root layout under the given root view, stores
 * them in ImageBrowseActivity's fields, and nulls those fields again on unbind. No view here gets
 * a click handler, so the fields are all that need releasing.
 */
package com.valnotix.pet.community;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.HackyViewPager;

public class ImageBrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageBrowseActivity target;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mTvImageSize = Utils.findRequiredViewAsType(source, R.id.page_text, "field 'mTvImageSize'", TextView.class);
    target.mRlImageBrowse = Utils.findRequiredViewAsType(source, R.id.rl_imagebrowse, "field 'mRlImageBrowse'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageBrowseActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvImageSize = null;
    target.mRlImageBrowse = null;

    super.unbind();
  }
}

/*
 * Binds AddPetLoveActivity's view fields to views under a root and wires click handling, then
 * undoes both on unbind. Construction looks up each id and casts it to the field's type. For seven
 * views it also keeps the raw View and attaches a debouncing listener that forwards to the
 * activity's single onViewClicked. unbind clears the activity's fields, then those listeners, then
 * the base class's bindings, and may run only once.
 */
package com.valnotix.pet.community.petlove;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.valnotix.pet.widget.mentions.edit.MentionEditText;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddPetLoveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPetLoveActivity target;

  /**
   * Set in the constructor and read only by unbind, like the six View fields below, so that
   * listener can be removed.
   */
  private View imgCategoryView;

  private View txtCategoryView;

  private View imgSexView;

  private View txtSexView;

  private View btnPublishView;

  private View imgAgeView;

  private View txtAgeView;

  @UiThread
  public AddPetLoveActivity_ViewBinding(AddPetLoveActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole window; the
    // content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPetLoveActivity_ViewBinding(final AddPetLoveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTCategory = Utils.findRequiredViewAsType(source, R.id.tCategory, "field 'mTCategory'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the raw View can be kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.imgCategory, "field 'mImgCategory' and method 'onViewClicked'");
    target.mImgCategory = Utils.castView(view, R.id.imgCategory, "field 'mImgCategory'", ImageView.class);
    imgCategoryView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked once. Every listener here calls that same method, which has
    // to tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCategory, "field 'mTxtCategory' and method 'onViewClicked'");
    target.mTxtCategory = Utils.castView(view, R.id.txtCategory, "field 'mTxtCategory'", TextView.class);
    txtCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTSex = Utils.findRequiredViewAsType(source, R.id.tSex, "field 'mTSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSex, "field 'mImgSex' and method 'onViewClicked'");
    target.mImgSex = Utils.castView(view, R.id.imgSex, "field 'mImgSex'", ImageView.class);
    imgSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSex, "field 'mTxtSex' and method 'onViewClicked'");
    target.mTxtSex = Utils.castView(view, R.id.txtSex, "field 'mTxtSex'", TextView.class);
    txtSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtDescribe = Utils.findRequiredViewAsType(source, R.id.txtDescribe, "field 'mTxtDescribe'", MentionEditText.class);
    // The publish button shares onViewClicked with the category, sex and age views instead of
    // having its own handler.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'onViewClicked'");
    target.mBtnPublish = Utils.castView(view, R.id.btn_publish, "field 'mBtnPublish'", StateButton.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTAge = Utils.findRequiredViewAsType(source, R.id.tAge, "field 'mTAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAge, "field 'mImgAge' and method 'onViewClicked'");
    target.mImgAge = Utils.castView(view, R.id.imgAge, "field 'mImgAge'", ImageView.class);
    imgAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAge, "field 'mTxtAge' and method 'onViewClicked'");
    target.mTxtAge = Utils.castView(view, R.id.txtAge, "field 'mTxtAge'", TextView.class);
    txtAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a second unbind throw IllegalStateException
    // instead of clearing twice.
    AddPetLoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields sees null.
    target.mRecyclerView = null;
    target.mTCategory = null;
    target.mImgCategory = null;
    target.mTxtCategory = null;
    target.mTSex = null;
    target.mImgSex = null;
    target.mTxtSex = null;
    target.mTxtDescribe = null;
    target.mBtnPublish = null;
    target.mTAge = null;
    target.mImgAge = null;
    target.mTxtAge = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbar = null;

    // These View fields are non-null here, because the constructor sets all seven or throws.
    // Clearing the listeners drops the anonymous listeners, which hold the activity.
    imgCategoryView.setOnClickListener(null);
    imgCategoryView = null;
    txtCategoryView.setOnClickListener(null);
    txtCategoryView = null;
    imgSexView.setOnClickListener(null);
    imgSexView = null;
    txtSexView.setOnClickListener(null);
    txtSexView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    imgAgeView.setOnClickListener(null);
    imgAgeView = null;
    txtAgeView.setOnClickListener(null);
    txtAgeView = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}

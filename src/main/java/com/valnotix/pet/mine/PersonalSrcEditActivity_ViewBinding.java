/*
 * Connects the views of a PersonalSrcEditActivity window to that activity's fields, sends clicks
 * on twelve of them to its onClick method, and undoes both in unbind. The constructor finds each
 * id under a root view, casts it to the field's type and stores it in the activity. Clickable
 * views are also kept in private fields here, so unbind can still reach them after the activity's
 * fields are nulled. The superclass binding runs first in the constructor and last in unbind.
 * unbind can be called only once per instance; a second call throws IllegalStateException.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PersonalSrcEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets this to null, and a null value here means the
   * bindings are already cleared.
   */
  private PersonalSrcEditActivity target;

  /**
   * These twelve View fields hold the same objects cast into the activity's clickable fields; they
   * exist only so unbind can detach each click listener.
   */
  private View viewImgNextPic;

  private View viewPeopleImg;

  private View viewTNick;

  private View viewImgPetNick;

  private View viewTxtNick;

  private View viewImgSex;

  private View viewTxtSex;

  private View viewImgAge;

  private View viewTxtAge;

  private View viewImgSign;

  private View viewTxtSign;

  private View viewBtnAdd;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * resolves, the toolbar included. Call it on the UI thread, once the activity's content is in
   * the window, or the required lookups throw.
   */
  @UiThread
  public PersonalSrcEditActivity_ViewBinding(PersonalSrcEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws IllegalStateException quoting the
   * description string when the id is absent, and castView throws when the view is not the
   * requested class. A layout edit that removes or retypes one of these views therefore fails
   * here, at bind time, instead of later as a null field.
   */
  @UiThread
  public PersonalSrcEditActivity_ViewBinding(final PersonalSrcEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for each clickable id. For imgNextPic it is found by R.id.imgNextPic, cast to
    // ImageView into mImgNextPic, kept in viewImgNextPic, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.imgNextPic, "field 'mImgNextPic' and method 'onClick'");
    target.mImgNextPic = Utils.castView(view, R.id.imgNextPic, "field 'mImgNextPic'", ImageView.class);
    viewImgNextPic = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from any debounced view is pending in the same frame, and allows clicks again on the next
    // main-loop pass, so a fast double tap reaches onClick once. The anonymous listener also holds
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve clickable views share this one handler, and the clicked view is passed
        // through as v, so the activity can tell the sources apart only by that view or its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.peopleImg, "field 'mPeopleImg' and method 'onClick'");
    target.mPeopleImg = Utils.castView(view, R.id.peopleImg, "field 'mPeopleImg'", CircleImageView.class);
    viewPeopleImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tNick, "field 'mTNick' and method 'onClick'");
    target.mTNick = Utils.castView(view, R.id.tNick, "field 'mTNick'", TextView.class);
    viewTNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPetNick, "field 'mImgPetNick' and method 'onClick'");
    target.mImgPetNick = Utils.castView(view, R.id.imgPetNick, "field 'mImgPetNick'", ImageView.class);
    viewImgPetNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNick, "field 'mTxtNick' and method 'onClick'");
    target.mTxtNick = Utils.castView(view, R.id.txtNick, "field 'mTxtNick'", TextView.class);
    viewTxtNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Labels such as tId and tSex get no listener, so no View field is kept for them and unbind
    // just nulls the activity field.
    target.mTId = Utils.findRequiredViewAsType(source, R.id.tId, "field 'mTId'", TextView.class);
    target.mTSex = Utils.findRequiredViewAsType(source, R.id.tSex, "field 'mTSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSex, "field 'mImgSex' and method 'onClick'");
    target.mImgSex = Utils.castView(view, R.id.imgSex, "field 'mImgSex'", ImageView.class);
    viewImgSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSex, "field 'mTxtSex' and method 'onClick'");
    target.mTxtSex = Utils.castView(view, R.id.txtSex, "field 'mTxtSex'", TextView.class);
    viewTxtSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTAge = Utils.findRequiredViewAsType(source, R.id.tAge, "field 'mTAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAge, "field 'mImgAge' and method 'onClick'");
    target.mImgAge = Utils.castView(view, R.id.imgAge, "field 'mImgAge'", ImageView.class);
    viewImgAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAge, "field 'mTxtAge' and method 'onClick'");
    target.mTxtAge = Utils.castView(view, R.id.txtAge, "field 'mTxtAge'", TextView.class);
    viewTxtAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTSign = Utils.findRequiredViewAsType(source, R.id.tSign, "field 'mTSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSign, "field 'mImgSign' and method 'onClick'");
    target.mImgSign = Utils.castView(view, R.id.imgSign, "field 'mImgSign'", ImageView.class);
    viewImgSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSign, "field 'mTxtSign' and method 'onClick'");
    target.mTxtSign = Utils.castView(view, R.id.txtSign, "field 'mTxtSign'", TextView.class);
    viewTxtSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", StateButton.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Containers and toolbar parts are plain typed lookups with no click handling, but they are
    // still required and fail binding in the same way if missing.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", AutoLinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTxtId = Utils.findRequiredViewAsType(source, R.id.txtId, "field 'mTxtId'", TextView.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling this.target first means a repeated unbind hits the
    // null check and throws, instead of clearing views a second time.
    PersonalSrcEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines any activity code that reads a bound field gets null, so nothing may use
    // them once unbind has run.
    target.mImgNextPic = null;
    target.mPeopleImg = null;
    target.mTNick = null;
    target.mImgPetNick = null;
    target.mTxtNick = null;
    target.mTId = null;
    target.mTSex = null;
    target.mImgSex = null;
    target.mTxtSex = null;
    target.mTAge = null;
    target.mImgAge = null;
    target.mTxtAge = null;
    target.mTSign = null;
    target.mImgSign = null;
    target.mTxtSign = null;
    target.mBtnAdd = null;
    target.mContent = null;
    target.mScrollView = null;
    target.mTxtId = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // Each stored view loses its listener, which drops the listener's reference to the activity,
    // and then the stored reference itself is cleared.
    viewImgNextPic.setOnClickListener(null);
    viewImgNextPic = null;
    viewPeopleImg.setOnClickListener(null);
    viewPeopleImg = null;
    viewTNick.setOnClickListener(null);
    viewTNick = null;
    viewImgPetNick.setOnClickListener(null);
    viewImgPetNick = null;
    viewTxtNick.setOnClickListener(null);
    viewTxtNick = null;
    viewImgSex.setOnClickListener(null);
    viewImgSex = null;
    viewTxtSex.setOnClickListener(null);
    viewTxtSex = null;
    viewImgAge.setOnClickListener(null);
    viewImgAge = null;
    viewTxtAge.setOnClickListener(null);
    viewTxtAge = null;
    viewImgSign.setOnClickListener(null);
    viewImgSign = null;
    viewTxtSign.setOnClickListener(null);
    viewTxtSign = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    // Superclass bindings are released last, the reverse of the constructor, where they were bound
    // first.
    super.unbind();
  }
}

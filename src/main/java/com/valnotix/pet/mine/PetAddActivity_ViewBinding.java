/*
 * Connects the views of a PetAddActivity window to that activity's fields and sends clicks on
 * fifteen of them to its onViewClicked method; unbind later reverses all of it. The form has six
 * rows (nick, category, sex, age, weight, food), each bound as a plain label plus a clickable
 * image and a clickable text view. Around them sit a photo pair, the add button, the scroll
 * container and the toolbar. Each clickable view is stored twice, in the activity and in a private
 * field here, so unbind can detach listeners after nulling the activity's fields. The superclass
 * binding runs first when binding and last when unbinding, and unbind may run only once.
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

public class PetAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, and a null value marks the bindings as
   * cleared for any later unbind call.
   */
  private PetAddActivity target;

  /**
   * These fifteen View fields mirror the activity's clickable fields and exist only so unbind can
   * remove each click listener; the plain labels have no counterpart here.
   */
  private View viewImgNextPic;

  private View viewPetImg;

  private View viewImgPetNick;

  private View viewTxtNick;

  private View viewImgCategory;

  private View viewTxtCategory;

  private View viewImgSex;

  private View viewTxtSex;

  private View viewImgAge;

  private View viewTxtAge;

  private View viewImgWeight;

  private View viewTxtWeight;

  private View viewImgFood;

  private View viewTxtFood;

  private View viewBtnAdd;

  /**
   * Searches from the window's decor view, so every id in the activity's view tree can be found.
   * It must run on the UI thread after the activity's layout is in place, because any required id
   * that is not yet present throws.
   */
  @UiThread
  public PetAddActivity_ViewBinding(PetAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The superclass binds its own fields from the same source first. Each lookup below is required:
   * a missing id makes findRequiredView throw IllegalStateException with the quoted field and
   * method names, and a view of the wrong class makes castView throw, so layout mismatches surface
   * as soon as binding runs.
   */
  @UiThread
  public PetAddActivity_ViewBinding(final PetAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // view is reused for each clickable id. For petImg, R.id.petImg is found, cast to
    // CircleImageView into petImg, kept in viewPetImg and given a listener; the text passed to
    // each lookup only appears in its error message.
    View view;
    view = Utils.findRequiredView(source, R.id.imgNextPic, "field 'imgNextPic' and method 'onViewClicked'");
    target.imgNextPic = Utils.castView(view, R.id.imgNextPic, "field 'imgNextPic'", ImageView.class);
    viewImgNextPic = view;
    // With ButterKnife's DebouncingOnClickListener, while one debounced click is pending in a
    // frame, further clicks on any debounced view are ignored until the next main-loop pass. Two
    // rapid taps on imgCategory therefore produce one onViewClicked call. The anonymous class
    // captures target, so the listener keeps the activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen clickable views funnel into this single method with the clicked view as v,
        // so the activity can distinguish them only by that view or its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.petImg, "field 'petImg' and method 'onViewClicked'");
    target.petImg = Utils.castView(view, R.id.petImg, "field 'petImg'", CircleImageView.class);
    viewPetImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tNick is a plain label with no listener, so unbind only has to null the activity field; in
    // this layout the nick row's clickable parts are imgPetNick and txtNick.
    target.tNick = Utils.findRequiredViewAsType(source, R.id.tNick, "field 'tNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgPetNick, "field 'imgPetNick' and method 'onViewClicked'");
    target.imgPetNick = Utils.castView(view, R.id.imgPetNick, "field 'imgPetNick'", ImageView.class);
    viewImgPetNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNick, "field 'txtNick' and method 'onViewClicked'");
    target.txtNick = Utils.castView(view, R.id.txtNick, "field 'txtNick'", TextView.class);
    viewTxtNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each row repeats one pattern: a t-prefixed label bound by type alone, then an img and a txt
    // view that both route to onViewClicked. Adding a row means adding the label lookup, two
    // clickable lookups, two View fields and the matching unbind lines.
    target.tCategory = Utils.findRequiredViewAsType(source, R.id.tCategory, "field 'tCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCategory, "field 'imgCategory' and method 'onViewClicked'");
    target.imgCategory = Utils.castView(view, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
    viewImgCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCategory, "field 'txtCategory' and method 'onViewClicked'");
    target.txtCategory = Utils.castView(view, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    viewTxtCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tSex = Utils.findRequiredViewAsType(source, R.id.tSex, "field 'tSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSex, "field 'imgSex' and method 'onViewClicked'");
    target.imgSex = Utils.castView(view, R.id.imgSex, "field 'imgSex'", ImageView.class);
    viewImgSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSex, "field 'txtSex' and method 'onViewClicked'");
    target.txtSex = Utils.castView(view, R.id.txtSex, "field 'txtSex'", TextView.class);
    viewTxtSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tAge = Utils.findRequiredViewAsType(source, R.id.tAge, "field 'tAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAge, "field 'imgAge' and method 'onViewClicked'");
    target.imgAge = Utils.castView(view, R.id.imgAge, "field 'imgAge'", ImageView.class);
    viewImgAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAge, "field 'txtAge' and method 'onViewClicked'");
    target.txtAge = Utils.castView(view, R.id.txtAge, "field 'txtAge'", TextView.class);
    viewTxtAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tWeight = Utils.findRequiredViewAsType(source, R.id.tWeight, "field 'tWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgWeight, "field 'imgWeight' and method 'onViewClicked'");
    target.imgWeight = Utils.castView(view, R.id.imgWeight, "field 'imgWeight'", ImageView.class);
    viewImgWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtWeight, "field 'txtWeight' and method 'onViewClicked'");
    target.txtWeight = Utils.castView(view, R.id.txtWeight, "field 'txtWeight'", TextView.class);
    viewTxtWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tFood = Utils.findRequiredViewAsType(source, R.id.tFood, "field 'tFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgFood, "field 'imgFood' and method 'onViewClicked'");
    target.imgFood = Utils.castView(view, R.id.imgFood, "field 'imgFood'", ImageView.class);
    viewImgFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtFood, "field 'txtFood' and method 'onViewClicked'");
    target.txtFood = Utils.castView(view, R.id.txtFood, "field 'txtFood'", TextView.class);
    viewTxtFood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The add button uses the id btn_add but the field btnAdd; the id must exist in the layout as
    // a StateButton or the cast throws.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", StateButton.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Scroll container and toolbar parts are plain lookups with no listeners, yet they are just as
    // required as the clickable views above.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    // this.target is set to null before anything else is cleared, so a second call sees null and
    // throws instead of touching the views again.
    PetAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 29 activity fields bound in the constructor are nulled here, clickable and plain alike;
    // after this the activity must not read them.
    target.imgNextPic = null;
    target.petImg = null;
    target.tNick = null;
    target.imgPetNick = null;
    target.txtNick = null;
    target.tCategory = null;
    target.imgCategory = null;
    target.txtCategory = null;
    target.tSex = null;
    target.imgSex = null;
    target.txtSex = null;
    target.tAge = null;
    target.imgAge = null;
    target.txtAge = null;
    target.tWeight = null;
    target.imgWeight = null;
    target.txtWeight = null;
    target.tFood = null;
    target.imgFood = null;
    target.txtFood = null;
    target.btnAdd = null;
    target.content = null;
    target.scrollView = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // Listeners come off through the stored View fields, because the activity's own fields are
    // already null at this point. Removing each listener drops its captured reference to the
    // activity.
    viewImgNextPic.setOnClickListener(null);
    viewImgNextPic = null;
    viewPetImg.setOnClickListener(null);
    viewPetImg = null;
    viewImgPetNick.setOnClickListener(null);
    viewImgPetNick = null;
    viewTxtNick.setOnClickListener(null);
    viewTxtNick = null;
    viewImgCategory.setOnClickListener(null);
    viewImgCategory = null;
    viewTxtCategory.setOnClickListener(null);
    viewTxtCategory = null;
    viewImgSex.setOnClickListener(null);
    viewImgSex = null;
    viewTxtSex.setOnClickListener(null);
    viewTxtSex = null;
    viewImgAge.setOnClickListener(null);
    viewImgAge = null;
    viewTxtAge.setOnClickListener(null);
    viewTxtAge = null;
    viewImgWeight.setOnClickListener(null);
    viewImgWeight = null;
    viewTxtWeight.setOnClickListener(null);
    viewTxtWeight = null;
    viewImgFood.setOnClickListener(null);
    viewImgFood = null;
    viewTxtFood.setOnClickListener(null);
    viewTxtFood = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    // The superclass releases its bindings last, in reverse of the constructor order.
    super.unbind();
  }
}

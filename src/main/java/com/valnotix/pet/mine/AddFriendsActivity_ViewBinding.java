/*
 * Binds the views of the add-friends layout into an AddFriendsActivity's fields, and later
 * releases them. The two-argument constructor looks up each view by resource id under a root view
 * and stores it in the activity. For five text views it also keeps the view in a private field and
 * attaches a debounced listener that forwards the click to the activity's onClick. unbind reverses
 * this: it clears the activity's fields, detaches those five listeners and then lets the base
 * binding clean up. It may run only once per binding.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. The constructor sets it and unbind nulls it, so a null here means the
   * bindings were already cleared.
   */
  private AddFriendsActivity target;

  @UiThread
  public AddFriendsActivity_ViewBinding(AddFriendsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendsActivity_ViewBinding(final AddFriendsActivity target, View source) {
    // The base binding runs first, before this class fills the add-friends fields.
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks up the id under source and casts the view to the
    // given class. The quoted text names the field in the exception thrown when the view is absent
    // or of another type.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.imgScanner = Utils.findRequiredViewAsType(source, R.id.img_scanner, "field 'imgScanner'", ImageView.class);
    target.layoutTxt = Utils.findRequiredViewAsType(source, R.id.layout_txt, "field 'layoutTxt'", AutoLinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.layoutInput = Utils.findRequiredViewAsType(source, R.id.layout_input, "field 'layoutInput'", AutoLinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", AutoLinearLayout.class);
    // Clickable views take two steps: findRequiredView gets the raw view for the listener, then
    // castView types it for the field. The description mentions both the field and onClick, so a
    // failure points at either binding.
    view = Utils.findRequiredView(source, R.id.txt_txl, "field 'txtTxl' and method 'onClick'");
    target.txtTxl = Utils.castView(view, R.id.txt_txl, "field 'txtTxl'", TextView.class);
    // Kept in a private field so unbind can still remove the listener after target.txtTxl has been
    // nulled.
    txtTxlView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and calls doClick once. All five
    // listeners call the same target.onClick, which has only the passed view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wxhy, "field 'txtWxhy' and method 'onClick'");
    target.txtWxhy = Utils.castView(view, R.id.txt_wxhy, "field 'txtWxhy'", TextView.class);
    txtWxhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_qqhy, "field 'txtQqhy' and method 'onClick'");
    target.txtQqhy = Utils.castView(view, R.id.txt_qqhy, "field 'txtQqhy'", TextView.class);
    txtQqhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wbhy, "field 'txtWbhy' and method 'onClick'");
    target.txtWbhy = Utils.castView(view, R.id.txt_wbhy, "field 'txtWbhy'", TextView.class);
    txtWbhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pyq, "field 'txtPyq' and method 'onClick'");
    target.txtPyq = Utils.castView(view, R.id.txt_pyq, "field 'txtPyq'", TextView.class);
    txtPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddFriendsActivity target = this.target;
    // A second unbind on the same binding fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.imgScanner = null;
    target.layoutTxt = null;
    target.etInput = null;
    target.layoutInput = null;
    target.layoutSearch = null;
    target.txtTxl = null;
    target.txtWxhy = null;
    target.txtQqhy = null;
    target.txtWbhy = null;
    target.txtPyq = null;
    target.recyclerview = null;
    target.layoutRefresh = null;

    // Removing the listeners means the stored views no longer hold the anonymous listeners, which
    // reach the activity through target.
    txtTxlView.setOnClickListener(null);
    txtTxlView = null;
    txtWxhyView.setOnClickListener(null);
    txtWxhyView = null;
    txtQqhyView.setOnClickListener(null);
    txtQqhyView = null;
    txtWbhyView.setOnClickListener(null);
    txtWbhyView = null;
    txtPyqView.setOnClickListener(null);
    txtPyqView = null;

    // Base cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }

  private View txtTxlView;

  private View txtWxhyView;

  private View txtQqhyView;

  private View txtWbhyView;

  private View txtPyqView;
}

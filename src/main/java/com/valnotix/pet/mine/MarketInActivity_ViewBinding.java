/*
 * Binds MarketInActivity's view fields by id under a root view and sends clicks from seventeen of
 * them to the activity's single onViewClicked(View). Almost every text field here is clickable,
 * and four image views with a 0 suffix are bound by type only, after the rest. Every lookup is
 * required, so the layout must carry all thirty ids with matching view types. The constructor
 * stores each clickable view in a field of its own. unbind nulls the activity's thirty fields,
 * strips the seventeen listeners and calls the base unbind, and it throws if run again.
 */
package com.valnotix.pet.mine;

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
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The base binding's constructor runs before any lookup here, and its unbind runs only after this
 * class has released everything it set.
 */
public class MarketInActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Doubles as the cleared flag: unbind nulls it first and treats a null value as a repeated
     * call.
     */
    private MarketInActivity activity;
    /**
     * Seventeen View fields follow, one per clickable view. Each is written once in the
     * constructor and read only by unbind to remove the listener attached there.
     */
    private View imgLogoView;
    private View txtShNickView;
    private View txtNameView;
    private View txtSfzView;
    private View txtPhoneView;
    private View txtCardView;
    private View txtKhzhView;
    private View txtMainTaskView;
    private View txtAddressView;
    private View txtLocationView;
    private View imgSfzZmView;
    private View imgSfzFmView;
    private View imgYhqhView;
    private View imgYyzzZmView;
    private View txtYyzzTime1View;
    private View txtYyzzTime2View;
    private View btnCommitView;

    /**
     * Roots the lookups at the window's decor view, so the activity must have set its content
     * before this binding is created.
     */
    @UiThread
    public MarketInActivity_ViewBinding(MarketInActivity marketInActivity) {
        this(marketInActivity, marketInActivity.getWindow().getDecorView());
    }

    @UiThread
    public MarketInActivity_ViewBinding(final MarketInActivity marketInActivity, View view) {
        // Base views are bound first against the same root; an exception there leaves every field
        // of this class unset.
        super(marketInActivity, view);
        this.activity = marketInActivity;
        // Each required lookup throws IllegalStateException with the field name when the id is
        // missing or the view has another type, so layout mismatches surface immediately at bind
        // time.
        marketInActivity.topLeftImg = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        marketInActivity.toolbarBack = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        marketInActivity.toolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        marketInActivity.toolbarTxt = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        marketInActivity.imgRight = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        marketInActivity.toolbarTxtMore = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        marketInActivity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        // The logo is cast to CircleImageView, not ImageView; castView throws if the view under
        // this id is any other type.
        View imgLogo = Utils.findRequiredView(view, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
        marketInActivity.imgLogo = Utils.castView(imgLogo, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
        this.imgLogoView = imgLogo;
        // The debouncing listener drops a click that comes in before clicks are re-enabled on the
        // main thread after the previous one, which guards onViewClicked against double taps.
        imgLogo.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      marketInActivity.onViewClicked(view);
                                  }
                              }
        );
        // The store nickname field is an EditText that also has a click listener, so clicks on it
        // reach the same shared handler as the images and the button.
        View txtShNick = Utils.findRequiredView(view, R.id.txt_sh_nick, "field 'txtShNick' and method 'onViewClicked'");
        marketInActivity.txtShNick = Utils.castView(txtShNick, R.id.txt_sh_nick, "field 'txtShNick'", EditText.class);
        this.txtShNickView = txtShNick;
        txtShNick.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      marketInActivity.onViewClicked(view);
                                  }
                              });
        // Same pattern again: untyped lookup, cast to EditText, keep the View for unbind, then
        // attach a debounced listener that forwards the clicked view.
        View txtName = Utils.findRequiredView(view, R.id.txt_name, "field 'txtName' and method 'onViewClicked'");
        marketInActivity.txtName = Utils.castView(txtName, R.id.txt_name, "field 'txtName'", EditText.class);
        this.txtNameView = txtName;
        txtName.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      marketInActivity.onViewClicked(view);
                                  }
                              });
        // Each block touches only its own id and fields, so reordering the blocks changes nothing.
        // Dropping one, however, also requires removing its nulling and listener removal from
        // unbind.
        View txtSfz = Utils.findRequiredView(view, R.id.txt_sfz, "field 'txtSfz' and method 'onViewClicked'");
        marketInActivity.txtSfz = Utils.castView(txtSfz, R.id.txt_sfz, "field 'txtSfz'", EditText.class);
        this.txtSfzView = txtSfz;
        txtSfz.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      marketInActivity.onViewClicked(view);
                                  }
                              }
        );
        // Another clickable EditText; onViewClicked receives this exact view and must separate it
        // from the others, for example by id.
        View txtPhone = Utils.findRequiredView(view, R.id.txt_phone, "field 'txtPhone' and method 'onViewClicked'");
        marketInActivity.txtPhone = Utils.castView(txtPhone, R.id.txt_phone, "field 'txtPhone'", EditText.class);
        this.txtPhoneView = txtPhone;
        txtPhone.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      marketInActivity.onViewClicked(view);
                                  }
                              }
        );
        // A failure on any lookup aborts the constructor part-way. Fields and listeners set by
        // earlier blocks stay in place, and later fields stay null, and no binding object is
        // returned to unbind them.
        View txtCard = Utils.findRequiredView(view, R.id.txt_card, "field 'txtCard' and method 'onViewClicked'");
        marketInActivity.txtCard = Utils.castView(txtCard, R.id.txt_card, "field 'txtCard'", EditText.class);
        this.txtCardView = txtCard;
        txtCard.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      marketInActivity.onViewClicked(view);
                                  }
                              }
        );
        // The listener is an anonymous class that captures the final marketInActivity parameter,
        // so it keeps the activity reachable for as long as the view holds it.
        View txtKhzh = Utils.findRequiredView(view, R.id.txt_khzh, "field 'txtKhzh' and method 'onViewClicked'");
        marketInActivity.txtKhzh = Utils.castView(txtKhzh, R.id.txt_khzh, "field 'txtKhzh'", EditText.class);
        this.txtKhzhView = txtKhzh;
        txtKhzh.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      marketInActivity.onViewClicked(view);
                                  }
                              }
        );
        // Yet another EditText routed to the shared handler; all seventeen listeners are
        // interchangeable, since only the view passed in differs.
        View txtMainTask = Utils.findRequiredView(view, R.id.txt_main_task, "field 'txtMainTask' and method 'onViewClicked'");
        marketInActivity.txtMainTask = Utils.castView(txtMainTask, R.id.txt_main_task, "field 'txtMainTask'", EditText.class);
        this.txtMainTaskView = txtMainTask;
        txtMainTask.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      marketInActivity.onViewClicked(view);
                                  }
                              }
        );
        // Address field, bound and routed the same way as the fields above.
        View txtAddress = Utils.findRequiredView(view, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
        marketInActivity.txtAddress = Utils.castView(txtAddress, R.id.txt_address, "field 'txtAddress'", EditText.class);
        this.txtAddressView = txtAddress;
        txtAddress.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // Location field, bound the same way; the next field is the only EditText in this class
        // bound without a listener.
        View txtLocation = Utils.findRequiredView(view, R.id.txt_location, "field 'txtLocation' and method 'onViewClicked'");
        marketInActivity.txtLocation = Utils.castView(txtLocation, R.id.txt_location, "field 'txtLocation'", EditText.class);
        this.txtLocationView = txtLocation;
        txtLocation.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // Bound by type only, with no listener attached; its clicks do not reach onViewClicked.
        marketInActivity.etPersonalSrc = Utils.findRequiredViewAsType(view, R.id.et_personal_src, "field 'etPersonalSrc'", EditText.class);
        // The four clickable images bound from here on each have a 0-suffixed sibling that is
        // bound by type only at the end of the constructor.
        View imgSfzZm = Utils.findRequiredView(view, R.id.img_sfz_zm, "field 'imgSfzZm' and method 'onViewClicked'");
        marketInActivity.imgSfzZm = Utils.castView(imgSfzZm, R.id.img_sfz_zm, "field 'imgSfzZm'", ImageView.class);
        this.imgSfzZmView = imgSfzZm;
        imgSfzZm.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // Same as the block above, for a second clickable ImageView stored in its own field for
        // unbind.
        View imgSfzFm = Utils.findRequiredView(view, R.id.img_sfz_fm, "field 'imgSfzFm' and method 'onViewClicked'");
        marketInActivity.imgSfzFm = Utils.castView(imgSfzFm, R.id.img_sfz_fm, "field 'imgSfzFm'", ImageView.class);
        this.imgSfzFmView = imgSfzFm;
        imgSfzFm.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // A third clickable ImageView; its typed reference goes to the activity and its untyped
        // one to this binding.
        View imgYhqh = Utils.findRequiredView(view, R.id.img_yhqh, "field 'imgYhqh' and method 'onViewClicked'");
        marketInActivity.imgYhqh = Utils.castView(imgYhqh, R.id.img_yhqh, "field 'imgYhqh'", ImageView.class);
        this.imgYhqhView = imgYhqh;
        imgYhqh.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // The last of the four clickable images; its 0-suffixed sibling is bound at the end of the
        // constructor.
        View imgYyzzZm = Utils.findRequiredView(view, R.id.img_yyzz_zm, "field 'imgYyzzZm' and method 'onViewClicked'");
        marketInActivity.imgYyzzZm = Utils.castView(imgYyzzZm, R.id.img_yyzz_zm, "field 'imgYyzzZm'", ImageView.class);
        this.imgYyzzZmView = imgYyzzZm;
        imgYyzzZm.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // The two time fields are TextViews rather than EditTexts; a layout that declares them as
        // EditText still passes the cast, since EditText extends TextView.
        View txtYyzzTime1 = Utils.findRequiredView(view, R.id.txt_yyzz_time1, "field 'txtYyzzTime1' and method 'onViewClicked'");
        marketInActivity.txtYyzzTime1 = Utils.castView(txtYyzzTime1, R.id.txt_yyzz_time1, "field 'txtYyzzTime1'", TextView.class);
        this.txtYyzzTime1View = txtYyzzTime1;
        txtYyzzTime1.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // The second time field, bound and routed identically to the first.
        View txtYyzzTime2 = Utils.findRequiredView(view, R.id.txt_yyzz_time2, "field 'txtYyzzTime2' and method 'onViewClicked'");
        marketInActivity.txtYyzzTime2 = Utils.castView(txtYyzzTime2, R.id.txt_yyzz_time2, "field 'txtYyzzTime2'", TextView.class);
        this.txtYyzzTime2View = txtYyzzTime2;
        txtYyzzTime2.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // The commit button is the last clickable view; like the others it reaches onViewClicked
        // only through the debounced listener.
        View btnCommit = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        marketInActivity.btnCommit = Utils.castView(btnCommit, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.btnCommitView = btnCommit;
        btnCommit.setOnClickListener(new DebouncingOnClickListener() {
                                   @Override
                                   public void doClick(View view) {
                                       marketInActivity.onViewClicked(view);
                                   }
                               }
        );
        // Bound here, after the clickable views, rather than with the other toolbar views; the
        // order of lookups does not matter because none depends on another.
        marketInActivity.toolbarTxtRight = Utils.findRequiredViewAsType(view, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        // The four 0-suffixed image views are bound by type only and get no listeners, so unbind
        // only nulls their fields.
        marketInActivity.imgSfzZm0 = Utils.findRequiredViewAsType(view, R.id.img_sfz_zm0, "field 'imgSfzZm0'", ImageView.class);
        marketInActivity.imgSfzFm0 = Utils.findRequiredViewAsType(view, R.id.img_sfz_fm0, "field 'imgSfzFm0'", ImageView.class);
        marketInActivity.imgYhqh0 = Utils.findRequiredViewAsType(view, R.id.img_yhqh0, "field 'imgYhqh0'", ImageView.class);
        marketInActivity.imgYyzzZm0 = Utils.findRequiredViewAsType(view, R.id.img_yyzz_zm0, "field 'imgYyzzZm0'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Local copy of the activity so the field can be cleared first; a repeated unbind then
        // sees null and throws.
        MarketInActivity marketInActivity = this.activity;
        if (marketInActivity != null) {
            this.activity = null;
            // Nulls all thirty fields the constructor set, including toolbarTxtRight and the four
            // 0-suffixed images bound last, so the activity holds no stale views afterwards.
            marketInActivity.topLeftImg = null;
            marketInActivity.toolbarBack = null;
            marketInActivity.toolbarTitle = null;
            marketInActivity.toolbarTxt = null;
            marketInActivity.imgRight = null;
            marketInActivity.toolbarTxtMore = null;
            marketInActivity.toolbar = null;
            marketInActivity.imgLogo = null;
            marketInActivity.txtShNick = null;
            marketInActivity.txtName = null;
            marketInActivity.txtSfz = null;
            marketInActivity.txtPhone = null;
            marketInActivity.txtCard = null;
            marketInActivity.txtKhzh = null;
            marketInActivity.txtMainTask = null;
            marketInActivity.txtAddress = null;
            marketInActivity.txtLocation = null;
            marketInActivity.etPersonalSrc = null;
            marketInActivity.imgSfzZm = null;
            marketInActivity.imgSfzFm = null;
            marketInActivity.imgYhqh = null;
            marketInActivity.imgYyzzZm = null;
            marketInActivity.txtYyzzTime1 = null;
            marketInActivity.txtYyzzTime2 = null;
            marketInActivity.btnCommit = null;
            marketInActivity.toolbarTxtRight = null;
            marketInActivity.imgSfzZm0 = null;
            marketInActivity.imgSfzFm0 = null;
            marketInActivity.imgYhqh0 = null;
            marketInActivity.imgYyzzZm0 = null;
            // Detaches each of the seventeen listeners before dropping the stored view, which also
            // drops the anonymous listeners that capture the activity.
            this.imgLogoView.setOnClickListener(null);
            this.imgLogoView = null;
            this.txtShNickView.setOnClickListener(null);
            this.txtShNickView = null;
            this.txtNameView.setOnClickListener(null);
            this.txtNameView = null;
            this.txtSfzView.setOnClickListener(null);
            this.txtSfzView = null;
            this.txtPhoneView.setOnClickListener(null);
            this.txtPhoneView = null;
            this.txtCardView.setOnClickListener(null);
            this.txtCardView = null;
            this.txtKhzhView.setOnClickListener(null);
            this.txtKhzhView = null;
            this.txtMainTaskView.setOnClickListener(null);
            this.txtMainTaskView = null;
            this.txtAddressView.setOnClickListener(null);
            this.txtAddressView = null;
            this.txtLocationView.setOnClickListener(null);
            this.txtLocationView = null;
            this.imgSfzZmView.setOnClickListener(null);
            this.imgSfzZmView = null;
            this.imgSfzFmView.setOnClickListener(null);
            this.imgSfzFmView = null;
            this.imgYhqhView.setOnClickListener(null);
            this.imgYhqhView = null;
            this.imgYyzzZmView.setOnClickListener(null);
            this.imgYyzzZmView = null;
            this.txtYyzzTime1View.setOnClickListener(null);
            this.txtYyzzTime1View = null;
            this.txtYyzzTime2View.setOnClickListener(null);
            this.txtYyzzTime2View = null;
            this.btnCommitView.setOnClickListener(null);
            this.btnCommitView = null;
            // Base unbind runs last, mirroring the constructor, where the base binding ran first.
            super.unbind();
            return;
        }
        // Thrown only when this binding's activity reference is already null, that is, on a second
        // call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Wires HospitalInActivity's view fields to views found by id under a root view, and sends clicks
 * on five of them (logo, address field, two time fields and the commit button) to the activity's
 * single onViewClicked(View). The constructor fills the activity's fields. It also keeps its own
 * untyped references to the five clickable views so that unbind can detach their listeners later.
 * unbind nulls every field the constructor set, removes those five listeners and then hands off to
 * the base binding. A second call to unbind throws.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Builds on the base binding: its constructor binds the base views before anything here, and its
 * unbind runs after this class has cleared its own state.
 */
public class HospitalInActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind; its being null is the only thing that
     * marks this binding as already cleared.
     */
    private HospitalInActivity activity;
    /**
     * The logo view, held untyped only so unbind can remove the listener attached in the
     * constructor; the typed reference lives on the activity.
     */
    private View imgLogoView;
    private View txtAddressView;
    private View txtYyzzTime1View;
    private View txtYyzzTime2View;
    private View btnCommitView;

    /**
     * Uses the window's decor view as the root, so each id below is searched for across the whole
     * window. The activity's content view must already be in place, or the required lookups fail.
     */
    @UiThread
    public HospitalInActivity_ViewBinding(HospitalInActivity hospitalInActivity) {
        this(hospitalInActivity, hospitalInActivity.getWindow().getDecorView());
    }

    @UiThread
    public HospitalInActivity_ViewBinding(final HospitalInActivity hospitalInActivity, View view) {
        // The base binding looks up its own views in the same root first, so a failure there stops
        // construction before any field here is set.
        super(hospitalInActivity, view);
        this.activity = hospitalInActivity;
        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is absent or the view is not an ImageView. A layout
        // missing any of these ids therefore fails at construction, not at first use.
        hospitalInActivity.topLeftImg = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
        hospitalInActivity.toolbarBack = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
        hospitalInActivity.toolbarTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        hospitalInActivity.toolbarTxt = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
        hospitalInActivity.toolbarTxtRight = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        hospitalInActivity.imgRight = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        hospitalInActivity.toolbarTxtMore = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
        hospitalInActivity.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
        // Clickable views are looked up untyped first and then cast. The untyped view is stored
        // for unbind and given a listener, and the description names both the field and the
        // handler method for the error message.
        View imgLogo = Utils.findRequiredView(view, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
        hospitalInActivity.imgLogo = Utils.castView(imgLogo, R.id.img_logo, "field 'imgLogo'", ImageView.class);
        this.imgLogoView = imgLogo;
        // Butter Knife's debouncing listener ignores a click that arrives before the main thread
        // has re-enabled clicks after the previous one, so a quick double tap calls onViewClicked
        // once.
        imgLogo.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      // Every listener in this class calls the same method with
                                      // the clicked view, so the activity must tell the sources
                                      // apart itself, for example by view id.
                                      hospitalInActivity.onViewClicked(view);
                                  }
                              }
        );
        hospitalInActivity.txtShNick = Utils.findRequiredViewAsType(view, R.id.txt_sh_nick, "field 'txtShNick'", EditText.class);
        hospitalInActivity.txtName = Utils.findRequiredViewAsType(view, R.id.txt_name, "field 'txtName'", EditText.class);
        hospitalInActivity.txtPhone = Utils.findRequiredViewAsType(view, R.id.txt_phone, "field 'txtPhone'", EditText.class);
        // The address field is an EditText but still carries a click listener routed to the shared
        // handler, like the logo and the button.
        View txtAddress = Utils.findRequiredView(view, R.id.txt_address, "field 'txtAddress' and method 'onViewClicked'");
        hospitalInActivity.txtAddress = Utils.castView(txtAddress, R.id.txt_address, "field 'txtAddress'", EditText.class);
        this.txtAddressView = txtAddress;
        txtAddress.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      hospitalInActivity.onViewClicked(view);
                                  }
                              }
        );
        hospitalInActivity.txtLocation = Utils.findRequiredViewAsType(view, R.id.txt_location, "field 'txtLocation'", EditText.class);
        hospitalInActivity.etPersonalSrc = Utils.findRequiredViewAsType(view, R.id.et_personal_src, "field 'etPersonalSrc'", EditText.class);
        // The two time fields are plain TextViews, each clickable and routed to the shared
        // handler, unlike the EditTexts bound just above them.
        View txtYyzzTime1 = Utils.findRequiredView(view, R.id.txt_yyzz_time1, "field 'txtYyzzTime1' and method 'onViewClicked'");
        hospitalInActivity.txtYyzzTime1 = Utils.castView(txtYyzzTime1, R.id.txt_yyzz_time1, "field 'txtYyzzTime1'", TextView.class);
        this.txtYyzzTime1View = txtYyzzTime1;
        txtYyzzTime1.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      hospitalInActivity.onViewClicked(view);
                                  }
                              }
        );
        View txtYyzzTime2 = Utils.findRequiredView(view, R.id.txt_yyzz_time2, "field 'txtYyzzTime2' and method 'onViewClicked'");
        hospitalInActivity.txtYyzzTime2 = Utils.castView(txtYyzzTime2, R.id.txt_yyzz_time2, "field 'txtYyzzTime2'", TextView.class);
        this.txtYyzzTime2View = txtYyzzTime2;
        txtYyzzTime2.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      hospitalInActivity.onViewClicked(view);
                                  }
                              }
        );
        // Bound by type only, with no listener; nothing in this binding reacts to it.
        hospitalInActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View btnCommit = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        hospitalInActivity.btnCommit = Utils.castView(btnCommit, R.id.btn_commit, "field 'btnCommit'", Button.class);
        this.btnCommitView = btnCommit;
        btnCommit.setOnClickListener(new DebouncingOnClickListener() {
                                  @Override
                                  public void doClick(View view) {
                                      hospitalInActivity.onViewClicked(view);
                                  }
                              }
        );
    }

    @Override
    public void unbind() {
        // Copies the activity into a local so the field can be nulled at once; any later unbind
        // then finds null and throws instead of clearing twice.
        HospitalInActivity hospitalInActivity = this.activity;
        if (hospitalInActivity != null) {
            this.activity = null;
            hospitalInActivity.topLeftImg = null;
            hospitalInActivity.toolbarBack = null;
            hospitalInActivity.toolbarTitle = null;
            hospitalInActivity.toolbarTxt = null;
            hospitalInActivity.toolbarTxtRight = null;
            hospitalInActivity.imgRight = null;
            hospitalInActivity.toolbarTxtMore = null;
            hospitalInActivity.toolbar = null;
            hospitalInActivity.imgLogo = null;
            hospitalInActivity.txtShNick = null;
            hospitalInActivity.txtName = null;
            hospitalInActivity.txtPhone = null;
            hospitalInActivity.txtAddress = null;
            hospitalInActivity.txtLocation = null;
            hospitalInActivity.etPersonalSrc = null;
            hospitalInActivity.txtYyzzTime1 = null;
            hospitalInActivity.txtYyzzTime2 = null;
            hospitalInActivity.recyclerView = null;
            hospitalInActivity.btnCommit = null;
            // Detaching the listeners drops the anonymous objects that capture the activity. Views
            // that outlive this binding then no longer hold it or call back into it.
            this.imgLogoView.setOnClickListener(null);
            this.imgLogoView = null;
            this.txtAddressView.setOnClickListener(null);
            this.txtAddressView = null;
            this.txtYyzzTime1View.setOnClickListener(null);
            this.txtYyzzTime1View = null;
            this.txtYyzzTime2View.setOnClickListener(null);
            this.txtYyzzTime2View = null;
            this.btnCommitView.setOnClickListener(null);
            this.btnCommitView = null;
            // Runs last, after every field owned by this class is cleared, mirroring the
            // constructor, where the base binding ran first.
            super.unbind();
            return;
        }
        // Reached only when the activity reference is already null, meaning unbind was called
        // before on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds the settings screen's views to SettingsActivity's fields and routes its clickable rows to
 * one click handler. The constructor looks up each view by id, stores it in the matching activity
 * field, and for the fourteen clickable views keeps a private reference and attaches a debouncing
 * listener that calls settingsActivity.onViewClicked. Every clickable row therefore shares one
 * entry point, and the activity must tell the rows apart by the id of the view it receives. unbind
 * undoes this work: it nulls every activity field, removes each listener, and may run only once
 * per binding.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the bound activity and the clickable views, so that unbind can detach listeners after the
 * activity's own fields are cleared.
 */
public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind. A null value marks the binding as already cleared,
     * and unbind relies on that to reject a second call.
     */
    private SettingsActivity target;
    /**
     * Each view field below is set only for a view that has a click listener. Views that are only
     * displayed are written straight into the activity and are not kept here.
     */
    private View viewImgBoundphone;
    private View viewTxtBoundPhone;
    private View viewImgBoundEmail;
    private View viewTxtBoundEmail;
    private View viewImgModifyPassword;
    private View viewTxtModifyPassword;
    private View viewImgVoice;
    private View viewTxtVoice;
    private View viewImgVideoPlay;
    private View viewTxtVideoPlay;
    private View viewTClearMemory;
    private View viewTxtMemory;
    private View viewBtnSave;
    private View viewLayoutAccounts;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window and not within one child layout.
     */
    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity settingsActivity) {
        this(settingsActivity, settingsActivity.getWindow().getDecorView());
    }

    /**
     * Lookups run in source order and each one is required. If any id is missing from the root, or
     * a view has the wrong type, construction stops at that point with an exception and the later
     * fields stay unset.
     */
    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity settingsActivity, View view) {
        // The base binding runs before any of this class's lookups.
        super(settingsActivity, view);
        this.target = settingsActivity;
        // findRequiredViewAsType finds the view and casts it to TextView in one call. The quoted
        // text only names the field in the error message if the lookup fails.
        settingsActivity.mTBoundphone = Utils.findRequiredViewAsType(view, R.id.tBoundphone, "field 'mTBoundphone'", TextView.class);
        // A clickable view is found once as a plain View. It is then cast for the activity field,
        // and the same object is kept for unbind.
        View imgBoundphone = Utils.findRequiredView(view, R.id.imgBoundphone, "field 'mImgBoundphone' and method 'onViewClicked'");
        settingsActivity.mImgBoundphone = Utils.castView(imgBoundphone, R.id.imgBoundphone, "field 'mImgBoundphone'", ImageView.class);
        this.viewImgBoundphone = imgBoundphone;
        // The debouncing listener drops a second click that arrives in quick succession, so a
        // double tap does not call onViewClicked twice.
        imgBoundphone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fourteen listeners pass the clicked view itself. That view is how
                // onViewClicked tells the image from the text of the same row, or one row from
                // another.
                settingsActivity.onViewClicked(v);
            }
        });
        View txtBoundPhone = Utils.findRequiredView(view, R.id.txtBoundPhone, "field 'mTxtBoundPhone' and method 'onViewClicked'");
        settingsActivity.mTxtBoundPhone = Utils.castView(txtBoundPhone, R.id.txtBoundPhone, "field 'mTxtBoundPhone'", TextView.class);
        this.viewTxtBoundPhone = txtBoundPhone;
        txtBoundPhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        settingsActivity.mTBoundEmail = Utils.findRequiredViewAsType(view, R.id.tBoundEmail, "field 'mTBoundEmail'", TextView.class);
        View imgBoundEmail = Utils.findRequiredView(view, R.id.imgBoundEmail, "field 'mImgBoundEmail' and method 'onViewClicked'");
        settingsActivity.mImgBoundEmail = Utils.castView(imgBoundEmail, R.id.imgBoundEmail, "field 'mImgBoundEmail'", ImageView.class);
        this.viewImgBoundEmail = imgBoundEmail;
        imgBoundEmail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        View txtBoundEmail = Utils.findRequiredView(view, R.id.txtBoundEmail, "field 'mTxtBoundEmail' and method 'onViewClicked'");
        settingsActivity.mTxtBoundEmail = Utils.castView(txtBoundEmail, R.id.txtBoundEmail, "field 'mTxtBoundEmail'", TextView.class);
        this.viewTxtBoundEmail = txtBoundEmail;
        txtBoundEmail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        settingsActivity.mTModifyPassword = Utils.findRequiredViewAsType(view, R.id.tModifyPassword, "field 'mTModifyPassword'", TextView.class);
        View imgModifyPassword = Utils.findRequiredView(view, R.id.imgModifyPassword, "field 'mImgModifyPassword' and method 'onViewClicked'");
        settingsActivity.mImgModifyPassword = Utils.castView(imgModifyPassword, R.id.imgModifyPassword, "field 'mImgModifyPassword'", ImageView.class);
        this.viewImgModifyPassword = imgModifyPassword;
        imgModifyPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        View txtModifyPassword = Utils.findRequiredView(view, R.id.txtModifyPassword, "field 'mTxtModifyPassword' and method 'onViewClicked'");
        settingsActivity.mTxtModifyPassword = Utils.castView(txtModifyPassword, R.id.txtModifyPassword, "field 'mTxtModifyPassword'", TextView.class);
        this.viewTxtModifyPassword = txtModifyPassword;
        txtModifyPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        // These four views in the weixin row are display-only here, including the Switch. No
        // listener is attached, so any toggle handling has to be set up by the activity itself.
        settingsActivity.mWeixinLogo = Utils.findRequiredViewAsType(view, R.id.weixinLogo, "field 'mWeixinLogo'", ImageView.class);
        settingsActivity.mTWeixin = Utils.findRequiredViewAsType(view, R.id.tWeixin, "field 'mTWeixin'", TextView.class);
        settingsActivity.mTxtWeixinState = Utils.findRequiredViewAsType(view, R.id.txtWeixinState, "field 'mTxtWeixinState'", TextView.class);
        settingsActivity.mSwitchWeixin = Utils.findRequiredViewAsType(view, R.id.switchWeixin, "field 'mSwitchWeixin'", Switch.class);
        settingsActivity.mTVoice = Utils.findRequiredViewAsType(view, R.id.tVoice, "field 'mTVoice'", TextView.class);
        View imgVoice = Utils.findRequiredView(view, R.id.imgVoice, "field 'mImgVoice' and method 'onViewClicked'");
        settingsActivity.mImgVoice = Utils.castView(imgVoice, R.id.imgVoice, "field 'mImgVoice'", ImageView.class);
        this.viewImgVoice = imgVoice;
        imgVoice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        View txtVoice = Utils.findRequiredView(view, R.id.txtVoice, "field 'mTxtVoice' and method 'onViewClicked'");
        settingsActivity.mTxtVoice = Utils.castView(txtVoice, R.id.txtVoice, "field 'mTxtVoice'", TextView.class);
        this.viewTxtVoice = txtVoice;
        txtVoice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        settingsActivity.mTVideoPlay = Utils.findRequiredViewAsType(view, R.id.tVideoPlay, "field 'mTVideoPlay'", TextView.class);
        View imgVideoPlay = Utils.findRequiredView(view, R.id.imgVideoPlay, "field 'mImgVideoPlay' and method 'onViewClicked'");
        settingsActivity.mImgVideoPlay = Utils.castView(imgVideoPlay, R.id.imgVideoPlay, "field 'mImgVideoPlay'", ImageView.class);
        this.viewImgVideoPlay = imgVideoPlay;
        imgVideoPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        View txtVideoPlay = Utils.findRequiredView(view, R.id.txtVideoPlay, "field 'mTxtVideoPlay' and method 'onViewClicked'");
        settingsActivity.mTxtVideoPlay = Utils.castView(txtVideoPlay, R.id.txtVideoPlay, "field 'mTxtVideoPlay'", TextView.class);
        this.viewTxtVideoPlay = txtVideoPlay;
        txtVideoPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        // The memory row binds both of its views to the shared click handler. Unlike the other
        // rows, it has no separate label field.
        View tClearMemory = Utils.findRequiredView(view, R.id.tClearMemory, "field 'mTClearMemory' and method 'onViewClicked'");
        settingsActivity.mTClearMemory = Utils.castView(tClearMemory, R.id.tClearMemory, "field 'mTClearMemory'", TextView.class);
        this.viewTClearMemory = tClearMemory;
        tClearMemory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        View txtMemory = Utils.findRequiredView(view, R.id.txtMemory, "field 'mTxtMemory' and method 'onViewClicked'");
        settingsActivity.mTxtMemory = Utils.castView(txtMemory, R.id.txtMemory, "field 'mTxtMemory'", TextView.class);
        this.viewTxtMemory = txtMemory;
        txtMemory.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        View btnSave = Utils.findRequiredView(view, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
        // The save button is cast to the custom StateButton. If the layout holds a view of another
        // type at btn_save, castView throws.
        settingsActivity.mBtnSave = Utils.castView(btnSave, R.id.btn_save, "field 'mBtnSave'", StateButton.class);
        this.viewBtnSave = btnSave;
        btnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        // Container, scroll view and block-accounts labels are bound for display only.
        settingsActivity.mContent = Utils.findRequiredViewAsType(view, R.id.content, "field 'mContent'", AutoLinearLayout.class);
        settingsActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        settingsActivity.mTBlockAccounts = Utils.findRequiredViewAsType(view, R.id.tBlockAccounts, "field 'mTBlockAccounts'", TextView.class);
        settingsActivity.mImgBlockAccounts = Utils.findRequiredViewAsType(view, R.id.imgBlockAccounts, "field 'mImgBlockAccounts'", ImageView.class);
        settingsActivity.mTxtBlockAccounts = Utils.findRequiredViewAsType(view, R.id.txtBlockAccounts, "field 'mTxtBlockAccounts'", TextView.class);
        // Here the whole accounts row layout is the click target, not its image or text children,
        // so a tap anywhere in the row reaches onViewClicked.
        View layoutAccounts = Utils.findRequiredView(view, R.id.layout_accounts, "field 'mLayoutAccounts' and method 'onViewClicked'");
        settingsActivity.mLayoutAccounts = Utils.castView(layoutAccounts, R.id.layout_accounts, "field 'mLayoutAccounts'", AutoRelativeLayout.class);
        this.viewLayoutAccounts = layoutAccounts;
        layoutAccounts.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                settingsActivity.onViewClicked(v);
            }
        });
        // The toolbar and agreement views are bound without listeners. Any click behaviour for
        // them must come from elsewhere.
        settingsActivity.mTopLeftImg = Utils.findRequiredViewAsType(view, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
        settingsActivity.mToolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
        settingsActivity.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        settingsActivity.mToolbarTxt = Utils.findRequiredViewAsType(view, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
        settingsActivity.mToolbarTxtMore = Utils.findRequiredViewAsType(view, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
        settingsActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
        settingsActivity.toolbarTxtRight = Utils.findRequiredViewAsType(view, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
        settingsActivity.imgRight = Utils.findRequiredViewAsType(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        settingsActivity.tvUserAgreement = Utils.findRequiredViewAsType(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        settingsActivity.tvSecretAgreement = Utils.findRequiredViewAsType(view, R.id.tv_secret_agreement, "field 'tvSecretAgreement'", TextView.class);
    }

    /**
     * Must be called at most once. It clears the activity's fields, then detaches and drops each
     * listener, and calls the base unbind last.
     */
    @Override
    public void unbind() {
        SettingsActivity settingsActivity = this.target;
        // A second call finds target already null and throws, instead of failing later when it
        // dereferences the view fields that were nulled.
        if (settingsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any other field, so the binding counts as cleared even if a
        // later step throws.
        this.target = null;
        // Nulling every bound field lets the views be released with the activity. It also means
        // any activity code that runs after unbind will see null here.
        settingsActivity.mTBoundphone = null;
        settingsActivity.mImgBoundphone = null;
        settingsActivity.mTxtBoundPhone = null;
        settingsActivity.mTBoundEmail = null;
        settingsActivity.mImgBoundEmail = null;
        settingsActivity.mTxtBoundEmail = null;
        settingsActivity.mTModifyPassword = null;
        settingsActivity.mImgModifyPassword = null;
        settingsActivity.mTxtModifyPassword = null;
        settingsActivity.mWeixinLogo = null;
        settingsActivity.mTWeixin = null;
        settingsActivity.mTxtWeixinState = null;
        settingsActivity.mSwitchWeixin = null;
        settingsActivity.mTVoice = null;
        settingsActivity.mImgVoice = null;
        settingsActivity.mTxtVoice = null;
        settingsActivity.mTVideoPlay = null;
        settingsActivity.mImgVideoPlay = null;
        settingsActivity.mTxtVideoPlay = null;
        settingsActivity.mTClearMemory = null;
        settingsActivity.mTxtMemory = null;
        settingsActivity.mBtnSave = null;
        settingsActivity.mContent = null;
        settingsActivity.mScrollView = null;
        settingsActivity.mTBlockAccounts = null;
        settingsActivity.mImgBlockAccounts = null;
        settingsActivity.mTxtBlockAccounts = null;
        settingsActivity.mLayoutAccounts = null;
        settingsActivity.mTopLeftImg = null;
        settingsActivity.mToolbarBack = null;
        settingsActivity.mToolbarTitle = null;
        settingsActivity.mToolbarTxt = null;
        settingsActivity.mToolbarTxtMore = null;
        settingsActivity.mToolbar = null;
        settingsActivity.toolbarTxtRight = null;
        settingsActivity.imgRight = null;
        settingsActivity.tvUserAgreement = null;
        settingsActivity.tvSecretAgreement = null;
        // The listener is removed before the reference is dropped, because each anonymous listener
        // holds the activity. A view outliving the binding would otherwise keep the activity
        // reachable.
        this.viewImgBoundphone.setOnClickListener(null);
        this.viewImgBoundphone = null;
        this.viewTxtBoundPhone.setOnClickListener(null);
        this.viewTxtBoundPhone = null;
        this.viewImgBoundEmail.setOnClickListener(null);
        this.viewImgBoundEmail = null;
        this.viewTxtBoundEmail.setOnClickListener(null);
        this.viewTxtBoundEmail = null;
        this.viewImgModifyPassword.setOnClickListener(null);
        this.viewImgModifyPassword = null;
        this.viewTxtModifyPassword.setOnClickListener(null);
        this.viewTxtModifyPassword = null;
        this.viewImgVoice.setOnClickListener(null);
        this.viewImgVoice = null;
        this.viewTxtVoice.setOnClickListener(null);
        this.viewTxtVoice = null;
        this.viewImgVideoPlay.setOnClickListener(null);
        this.viewImgVideoPlay = null;
        this.viewTxtVideoPlay.setOnClickListener(null);
        this.viewTxtVideoPlay = null;
        this.viewTClearMemory.setOnClickListener(null);
        this.viewTClearMemory = null;
        this.viewTxtMemory.setOnClickListener(null);
        this.viewTxtMemory = null;
        this.viewBtnSave.setOnClickListener(null);
        this.viewBtnSave = null;
        this.viewLayoutAccounts.setOnClickListener(null);
        this.viewLayoutAccounts = null;
        // The base unbind runs only after this class has released everything of its own.
        super.unbind();
    }
}

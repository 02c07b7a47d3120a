/*
 * Connects ElecCardActivity's view fields to the views in its layout and routes clicks back to it.
 * The constructor looks up each id in the source view, casts it to the field's type and stores it
 * on the target. Nineteen of the views also get a debounced click listener that calls
 * onViewClicked, and those views are kept here so their listeners can be removed later. unbind
 * undoes both steps: it nulls every target field, detaches each listener and then lets the base
 * binding clear its part. A binding can be cleared once; a second unbind throws.
 */
package com.valnotix.pet.devicemenu;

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
import com.valnotix.pet.widget.button.StateButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Calls the base binding's constructor before binding anything of its own, and calls the base
 * unbind only after its own cleanup.
 */
public class ElecCardActivity_ViewBinding  extends BaseActivity_ViewBinding {
    /**
     * The activity being bound. It is null after unbind, and that is how a repeated unbind is
     * detected.
     */
    private ElecCardActivity target;

    /**
     * Views that have listeners are kept only so unbind can detach them; the matching fields on
     * the target are nulled separately.
     */
    private View imgElecPicNextView;
    private View imgUsernameView;
    private View etUserNameView;
    private View imgPetNickNameView;
    private View etPetNickNameView;
    private View imgPetIdView;
    private View etPetIdView;
    private View imgPhoneView;
    private View etPhoneView;
    private View imgWeixinView;
    private View etWeixinView;
    private View imgQqView;
    private View etQqView;
    private View imgAddressView;
    private View etAddressView;
    private View imgNoteView;
    private View etNoteView;
    private View btnSaveView;
    private View imgCardView;

    /**
     * Binds against the window's decor view, so every id is looked up across the whole window
     * content.
     */
    @UiThread
    public ElecCardActivity_ViewBinding(ElecCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs on the UI thread. Any id missing from source, or bound to a view of the wrong class,
     * makes the lookup throw with the description string naming the field.
     */
    @UiThread
    public ElecCardActivity_ViewBinding(final ElecCardActivity target, View source) {
        super(target, source);

        this.target = target;
        // Fields that need no listener use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        View view;
        // Clickable views are first found as plain Views. That one reference is then cast for the
        // field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.imgElecPicNext, "field 'imgElecPicNext' and method 'onViewClicked'");
        target.imgElecPicNext = Utils.castView(view, R.id.imgElecPicNext, "field 'imgElecPicNext'", ImageView.class);
        this.imgElecPicNextView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap does not start the same edit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        // Labels get no listener; only the image and the text of each row respond to taps.
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgUsername, "field 'imgUsername' and method 'onViewClicked'");
        target.imgUsername = Utils.castView(view, R.id.imgUsername, "field 'imgUsername'", ImageView.class);
        this.imgUsernameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text view is clickable too and reaches the same handler as its row's image, matching
        // the paired cases in onViewClicked.
        view = Utils.findRequiredView(source, R.id.etUserName, "field 'etUserName' and method 'onViewClicked'");
        target.etUserName = Utils.castView(view, R.id.etUserName, "field 'etUserName'", TextView.class);
        this.etUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The nickname row repeats the pattern: label first, then image and text, with each
        // clickable view kept in its own field.
        target.txtPetNickName = Utils.findRequiredViewAsType(source, R.id.txtPetNickName, "field 'txtPetNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgPetNickName, "field 'imgPetNickName' and method 'onViewClicked'");
        target.imgPetNickName = Utils.castView(view, R.id.imgPetNickName, "field 'imgPetNickName'", ImageView.class);
        this.imgPetNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etPetNickName, "field 'etPetNickName' and method 'onViewClicked'");
        target.etPetNickName = Utils.castView(view, R.id.etPetNickName, "field 'etPetNickName'", TextView.class);
        this.etPetNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pet id row follows the same order; its clicks arrive in onViewClicked under the case
        // that launches request code 4.
        target.txtPetId = Utils.findRequiredViewAsType(source, R.id.txtPetId, "field 'txtPetId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgPetId, "field 'imgPetId' and method 'onViewClicked'");
        target.imgPetId = Utils.castView(view, R.id.imgPetId, "field 'imgPetId'", ImageView.class);
        this.imgPetIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etPetId, "field 'etPetId' and method 'onViewClicked'");
        target.etPetId = Utils.castView(view, R.id.etPetId, "field 'etPetId'", TextView.class);
        this.etPetIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone row is bound the same way, although save does not require this row to be
        // filled.
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgPhone, "field 'imgPhone' and method 'onViewClicked'");
        target.imgPhone = Utils.castView(view, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
        this.imgPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etPhone, "field 'etPhone' and method 'onViewClicked'");
        target.etPhone = Utils.castView(view, R.id.etPhone, "field 'etPhone'", TextView.class);
        this.etPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Weixin row is optional on save, like the phone row, but is wired identically.
        target.txtWeixin = Utils.findRequiredViewAsType(source, R.id.txtWeixin, "field 'txtWeixin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgWeixin, "field 'imgWeixin' and method 'onViewClicked'");
        target.imgWeixin = Utils.castView(view, R.id.imgWeixin, "field 'imgWeixin'", ImageView.class);
        this.imgWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etWeixin, "field 'etWeixin' and method 'onViewClicked'");
        target.etWeixin = Utils.castView(view, R.id.etWeixin, "field 'etWeixin'", TextView.class);
        this.etWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The QQ row's image and text both lead to request code 7 in the activity.
        target.txtQq = Utils.findRequiredViewAsType(source, R.id.txtQq, "field 'txtQq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgQq, "field 'imgQq' and method 'onViewClicked'");
        target.imgQq = Utils.castView(view, R.id.imgQq, "field 'imgQq'", ImageView.class);
        this.imgQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etQq, "field 'etQq' and method 'onViewClicked'");
        target.etQq = Utils.castView(view, R.id.etQq, "field 'etQq'", TextView.class);
        this.etQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The address row is the last of the four rows save requires to be non-empty.
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgAddress, "field 'imgAddress' and method 'onViewClicked'");
        target.imgAddress = Utils.castView(view, R.id.imgAddress, "field 'imgAddress'", ImageView.class);
        this.imgAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etAddress, "field 'etAddress' and method 'onViewClicked'");
        target.etAddress = Utils.castView(view, R.id.etAddress, "field 'etAddress'", TextView.class);
        this.etAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The note row is the last of the text rows; its image and text both route to request code
        // 9.
        target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgNote, "field 'imgNote' and method 'onViewClicked'");
        target.imgNote = Utils.castView(view, R.id.imgNote, "field 'imgNote'", ImageView.class);
        this.imgNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.etNote, "field 'etNote' and method 'onViewClicked'");
        target.etNote = Utils.castView(view, R.id.etNote, "field 'etNote'", TextView.class);
        this.etNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save button is cast to StateButton; its description string names the field btnSave,
        // while the id is btn_save.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", StateButton.class);
        this.btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The container and the scroll view are bound only as fields; no listener is attached to
        // either.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AutoLinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // imgCard is cast to CircleImageView; like imgElecPicNext, its taps reach the gallery
        // branch of onViewClicked.
        view = Utils.findRequiredView(source, R.id.imgCard, "field 'imgCard' and method 'onViewClicked'");
        target.imgCard = Utils.castView(view, R.id.imgCard, "field 'imgCard'", CircleImageView.class);
        this.imgCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Works at most once per binding; a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        ElecCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else means the guard above trips on any later call, even
        // if a later step here throws.
        this.target = null;

        // Nulling the fields drops the activity's references to the layout views.
        target.topbar = null;
        target.imgElecPicNext = null;
        target.txtUserName = null;
        target.imgUsername = null;
        target.etUserName = null;
        target.txtPetNickName = null;
        target.imgPetNickName = null;
        target.etPetNickName = null;
        target.txtPetId = null;
        target.imgPetId = null;
        target.etPetId = null;
        target.txtPhone = null;
        target.imgPhone = null;
        target.etPhone = null;
        target.txtWeixin = null;
        target.imgWeixin = null;
        target.etWeixin = null;
        target.txtQq = null;
        target.imgQq = null;
        target.etQq = null;
        target.txtAddress = null;
        target.imgAddress = null;
        target.etAddress = null;
        target.txtNote = null;
        target.imgNote = null;
        target.etNote = null;
        target.btnSave = null;
        target.content = null;
        target.scrollView = null;
        target.imgCard = null;

        // Removing each listener breaks the path from the view back to target through the
        // anonymous listener class; the stored reference is then dropped as well.
        imgElecPicNextView.setOnClickListener(null);
        imgElecPicNextView = null;
        imgUsernameView.setOnClickListener(null);
        imgUsernameView = null;
        etUserNameView.setOnClickListener(null);
        etUserNameView = null;
        imgPetNickNameView.setOnClickListener(null);
        imgPetNickNameView = null;
        etPetNickNameView.setOnClickListener(null);
        etPetNickNameView = null;
        imgPetIdView.setOnClickListener(null);
        imgPetIdView = null;
        etPetIdView.setOnClickListener(null);
        etPetIdView = null;
        imgPhoneView.setOnClickListener(null);
        imgPhoneView = null;
        etPhoneView.setOnClickListener(null);
        etPhoneView = null;
        imgWeixinView.setOnClickListener(null);
        imgWeixinView = null;
        etWeixinView.setOnClickListener(null);
        etWeixinView = null;
        imgQqView.setOnClickListener(null);
        imgQqView = null;
        etQqView.setOnClickListener(null);
        etQqView = null;
        imgAddressView.setOnClickListener(null);
        imgAddressView = null;
        etAddressView.setOnClickListener(null);
        etAddressView = null;
        imgNoteView.setOnClickListener(null);
        imgNoteView = null;
        etNoteView.setOnClickListener(null);
        etNoteView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        imgCardView.setOnClickListener(null);
        imgCardView = null;

        // The base class clears its own bindings last, after this subclass has finished.
        super.unbind();
    }
}

/*
 * Looks up each view of the doctor chat screen in a source view tree and stores it in the matching
 * field of a DoctorChatActivity, after the parent class has bound its own views. The one-argument
 * constructor uses the activity's window decor view as that tree, so it only works once the
 * activity's layout has been set. unbind reverses the work by setting every field back to null and
 * then letting the parent clear its share. A binding can be unbound only once.
 */
package com.valnotix.pet.health;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.NoScrollViewPager;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.valnotix.pet.widget.button.StateButton;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DoctorChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields were filled in; it is kept so unbind can clear them, and it is set to
   * null afterwards to mark this binding as cleared.
   */
  private DoctorChatActivity target;

  /**
   * Binds against the whole window, so the content view must already be inflated or the required
   * lookups below fail.
   */
  @UiThread
  public DoctorChatActivity_ViewBinding(DoctorChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the parent binding first, then fills this activity's fields from source; each lookup
   * throws an IllegalStateException naming the field if the id is missing from source or the view
   * there has another type.
   */
  @UiThread
  public DoctorChatActivity_ViewBinding(DoctorChatActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted string is used only in the error message; each lookup stands alone, so the order
    // of these lines has no effect.
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", RecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", AutoLinearLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
    target.toolbarTxtRight = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_right, "field 'toolbarTxtRight'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // The view is cast to CircleImageView, so the layout must declare that widget type for
    // img_logo and not a plain ImageView.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRole = Utils.findRequiredViewAsType(source, R.id.txt_role, "field 'txtRole'", TextView.class);
    target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
  }

  /**
   * Clearing target before the fields means a second call finds null and throws, instead of
   * clearing the fields twice.
   */
  @Override
  public void unbind() {
    DoctorChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the old views be garbage collected even while the activity
    // object itself stays alive.
    target.chatList = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.mRootLayout = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;
    target.toolbarTxtRight = null;
    target.imgRight = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtRole = null;
    target.imgState = null;
    target.txtLocation = null;
    target.imgEnd = null;

    // The parent unbind runs last, so the parent's fields are cleared after this class's fields.
    super.unbind();
  }
}

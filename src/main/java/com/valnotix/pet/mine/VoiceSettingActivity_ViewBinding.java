/*
 * ButterKnife view binding for VoiceSettingActivity. The constructor lets BaseActivity_ViewBinding
 * bind first, then looks up each view by id under the given root and stores it in the activity
 * field of the same name. unbind clears its own target and sets each of those fields back to null
 * before the base unbind runs. The one-argument constructor uses the window's decor view as root,
 * so the activity's content view must be set before binding. A binding can be unbound only once.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class VoiceSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VoiceSettingActivity target;

  @UiThread
  public VoiceSettingActivity_ViewBinding(VoiceSettingActivity target) {
    // The decor view covers the whole window, toolbar included, so each id is searched from the
    // top of the view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceSettingActivity_ViewBinding(VoiceSettingActivity target, View source) {
    // The base binding runs first, so its bindings happen before the ones below.
    super(target, source);

    // Kept so unbind knows which activity to clear; while it is non-null the binding is still
    // live.
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTStartNotice = Utils.findRequiredViewAsType(source, R.id.tStartNotice, "field 'mTStartNotice'", TextView.class);
    target.mSwitchOpen = Utils.findRequiredViewAsType(source, R.id.switchOpen, "field 'mSwitchOpen'", Switch.class);
    target.mTxtAlert = Utils.findRequiredViewAsType(source, R.id.txtAlert, "field 'mTxtAlert'", TextView.class);
    target.mTVoice = Utils.findRequiredViewAsType(source, R.id.tVoice, "field 'mTVoice'", TextView.class);
    target.mSwitchVoice = Utils.findRequiredViewAsType(source, R.id.switchVoice, "field 'mSwitchVoice'", Switch.class);
    target.mTVibration = Utils.findRequiredViewAsType(source, R.id.tVibration, "field 'mTVibration'", TextView.class);
    target.mSwitchVibration = Utils.findRequiredViewAsType(source, R.id.switchVibration, "field 'mSwitchVibration'", Switch.class);
    target.mTEquipAlarm = Utils.findRequiredViewAsType(source, R.id.tEquipAlarm, "field 'mTEquipAlarm'", TextView.class);
    target.mSwitchEquipAlarm = Utils.findRequiredViewAsType(source, R.id.switchEquipAlarm, "field 'mSwitchEquipAlarm'", Switch.class);
    target.mTComment = Utils.findRequiredViewAsType(source, R.id.tComment, "field 'mTComment'", TextView.class);
    target.mSwitchComment = Utils.findRequiredViewAsType(source, R.id.switchComment, "field 'mSwitchComment'", Switch.class);
    target.mTCollect = Utils.findRequiredViewAsType(source, R.id.tCollect, "field 'mTCollect'", TextView.class);
    target.mSwitchCollect = Utils.findRequiredViewAsType(source, R.id.switchCollect, "field 'mSwitchCollect'", Switch.class);
    target.mTShare = Utils.findRequiredViewAsType(source, R.id.tShare, "field 'mTShare'", TextView.class);
    target.mSwitchShare = Utils.findRequiredViewAsType(source, R.id.switchShare, "field 'mSwitchShare'", Switch.class);
    target.mTZan = Utils.findRequiredViewAsType(source, R.id.tZan, "field 'mTZan'", TextView.class);
    target.mSwitchZan = Utils.findRequiredViewAsType(source, R.id.switchZan, "field 'mSwitchZan'", Switch.class);
    target.mTSystemNoti = Utils.findRequiredViewAsType(source, R.id.tSystemNoti, "field 'mTSystemNoti'", TextView.class);
    target.mSwitchSystemNoti = Utils.findRequiredViewAsType(source, R.id.switchSystem_noti, "field 'mSwitchSystemNoti'", Switch.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mTopLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'mTopLeftImg'", ImageView.class);
    // bindView in the activity uses mToolbarBack, mTopLeftImg and mToolbarTitle, so the layout
    // must contain these ids or binding fails before bindView can run.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mToolbarBack'", AutoRelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'mToolbarTxt'", TextView.class);
    target.mToolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'mToolbarTxtMore'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", AutoToolbar.class);
  }

  @Override
  public void unbind() {
    VoiceSettingActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code that reads a view, such as showSoundSet or
    // saveVoiceSetting, must not run.
    target.mTStartNotice = null;
    target.mSwitchOpen = null;
    target.mTxtAlert = null;
    target.mTVoice = null;
    target.mSwitchVoice = null;
    target.mTVibration = null;
    target.mSwitchVibration = null;
    target.mTEquipAlarm = null;
    target.mSwitchEquipAlarm = null;
    target.mTComment = null;
    target.mSwitchComment = null;
    target.mTCollect = null;
    target.mSwitchCollect = null;
    target.mTShare = null;
    target.mSwitchShare = null;
    target.mTZan = null;
    target.mSwitchZan = null;
    target.mTSystemNoti = null;
    target.mSwitchSystemNoti = null;
    target.mLayout = null;
    target.mTopLeftImg = null;
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarTxt = null;
    target.mToolbarTxtMore = null;
    target.mToolbar = null;

    // The base unbind comes last, the reverse of the constructor order.
    super.unbind();
  }
}

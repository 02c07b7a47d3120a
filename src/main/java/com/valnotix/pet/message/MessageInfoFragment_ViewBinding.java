/*
 * Connects MessageInfoFragment to its layout. The constructor looks up five row groups, stores
 * their views in the fragment's fields, and sends every row click to the fragment's onViewClicked.
 * Each group has an icon, a red-dot image, a title, a content text, a second image and a clickable
 * AutoRelativeLayout. The clickable rows are also kept in this class's own fields, so unbind can
 * remove their listeners after it clears the fragment's references. The constructor must run
 * before the fragment uses any of these fields, and unbind may run only once per binding.
 */
package com.valnotix.pet.message;

import android.simple.toolbox.widget.CornerImageView;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseFragment_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Extends the base fragment binding, so the base class's fields are bound first and released last.
 */
public class MessageInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  private MessageInfoFragment target;

  /**
   * The five clickable row views are kept here as well as in the fragment, because unbind nulls
   * the fragment's fields before it removes the click listeners from these views.
   */
  private View rlLayoutView;
  private View rlLayoutCommentView;
  private View rlLayoutAView;
  private View rlLayoutPrivateMsgView;
  private View rlLayoutFollowView;

  @UiThread
  public MessageInfoFragment_ViewBinding(final MessageInfoFragment target, View source) {
    // Called first, so views declared on the base fragment are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested type,
    // so a layout missing any of these ids fails here instead of leaving a null field.
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", CornerImageView.class);
    target.imgRed = Utils.findRequiredViewAsType(source, R.id.imgRed, "field 'imgRed'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.imgLookNotice = Utils.findRequiredViewAsType(source, R.id.imgLookNotice, "field 'imgLookNotice'", ImageView.class);
    // Clickable rows are fetched as a plain View first, so the same reference can be cast into the
    // fragment's field and also saved for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_layout, "field 'rlLayout' and method 'onViewClicked'");
    target.rlLayout = Utils.castView(view, R.id.rl_layout, "field 'rlLayout'", AutoRelativeLayout.class);
    rlLayoutView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled,
    // then passes the tapped view to onViewClicked. All five rows share that one method, so the
    // fragment has only the view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second row group follows the same pattern as the first: five display views, then a
    // clickable container with the shared click handler.
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", CornerImageView.class);
    target.imgRedComment = Utils.findRequiredViewAsType(source, R.id.imgRedComment, "field 'imgRedComment'", ImageView.class);
    target.txtTitleComment = Utils.findRequiredViewAsType(source, R.id.txt_title_comment, "field 'txtTitleComment'", TextView.class);
    target.txtContentComment = Utils.findRequiredViewAsType(source, R.id.txt_content_comment, "field 'txtContentComment'", TextView.class);
    target.imgLookComment = Utils.findRequiredViewAsType(source, R.id.imgLookComment, "field 'imgLookComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_layout_comment, "field 'rlLayoutComment' and method 'onViewClicked'");
    target.rlLayoutComment = Utils.castView(view, R.id.rl_layout_comment, "field 'rlLayoutComment'", AutoRelativeLayout.class);
    rlLayoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivA = Utils.findRequiredViewAsType(source, R.id.iv_a, "field 'ivA'", CornerImageView.class);
    target.imgRedA = Utils.findRequiredViewAsType(source, R.id.imgRedA, "field 'imgRedA'", ImageView.class);
    target.txtTitleA = Utils.findRequiredViewAsType(source, R.id.txt_title_a, "field 'txtTitleA'", TextView.class);
    target.txtContentA = Utils.findRequiredViewAsType(source, R.id.txt_content_a, "field 'txtContentA'", TextView.class);
    target.imgLookA = Utils.findRequiredViewAsType(source, R.id.imgLookA, "field 'imgLookA'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_layout_a, "field 'rlLayoutA' and method 'onViewClicked'");
    target.rlLayoutA = Utils.castView(view, R.id.rl_layout_a, "field 'rlLayoutA'", AutoRelativeLayout.class);
    rlLayoutAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPrivateMsg = Utils.findRequiredViewAsType(source, R.id.iv_private_msg, "field 'ivPrivateMsg'", CornerImageView.class);
    target.imgRedPrivateMsg = Utils.findRequiredViewAsType(source, R.id.imgRedPrivateMsg, "field 'imgRedPrivateMsg'", ImageView.class);
    target.txtTitlePrivateMsg = Utils.findRequiredViewAsType(source, R.id.txt_title_private_msg, "field 'txtTitlePrivateMsg'", TextView.class);
    target.txtContentPrivateMsg = Utils.findRequiredViewAsType(source, R.id.txt_content_private_msg, "field 'txtContentPrivateMsg'", TextView.class);
    target.imgLookPrivateMsg = Utils.findRequiredViewAsType(source, R.id.imgLookPrivateMsg, "field 'imgLookPrivateMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_layout_private_msg, "field 'rlLayoutPrivateMsg' and method 'onViewClicked'");
    target.rlLayoutPrivateMsg = Utils.castView(view, R.id.rl_layout_private_msg, "field 'rlLayoutPrivateMsg'", AutoRelativeLayout.class);
    rlLayoutPrivateMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", CornerImageView.class);
    target.imgRedFollow = Utils.findRequiredViewAsType(source, R.id.imgRedFollow, "field 'imgRedFollow'", ImageView.class);
    target.txtTitleFollow = Utils.findRequiredViewAsType(source, R.id.txt_title_follow, "field 'txtTitleFollow'", TextView.class);
    target.txtContentFollow = Utils.findRequiredViewAsType(source, R.id.txt_content_follow, "field 'txtContentFollow'", TextView.class);
    target.imgLookFollow = Utils.findRequiredViewAsType(source, R.id.imgLookFollow, "field 'imgLookFollow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_layout_follow, "field 'rlLayoutFollow' and method 'onViewClicked'");
    target.rlLayoutFollow = Utils.castView(view, R.id.rl_layout_follow, "field 'rlLayoutFollow'", AutoRelativeLayout.class);
    rlLayoutFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every view reference held by the fragment and by this binding. The saved target is
   * cleared first, so a second call hits the exception instead of reaching views that are already
   * gone.
   */
  @Override
  public void unbind() {
    MessageInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotice = null;
    target.imgRed = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.imgLookNotice = null;
    target.rlLayout = null;
    target.ivComment = null;
    target.imgRedComment = null;
    target.txtTitleComment = null;
    target.txtContentComment = null;
    target.imgLookComment = null;
    target.rlLayoutComment = null;
    target.ivA = null;
    target.imgRedA = null;
    target.txtTitleA = null;
    target.txtContentA = null;
    target.imgLookA = null;
    target.rlLayoutA = null;
    target.ivPrivateMsg = null;
    target.imgRedPrivateMsg = null;
    target.txtTitlePrivateMsg = null;
    target.txtContentPrivateMsg = null;
    target.imgLookPrivateMsg = null;
    target.rlLayoutPrivateMsg = null;
    target.ivFollow = null;
    target.imgRedFollow = null;
    target.txtTitleFollow = null;
    target.txtContentFollow = null;
    target.imgLookFollow = null;
    target.rlLayoutFollow = null;

    // Removing the listeners stops the views from keeping the anonymous listeners reachable after
    // unbind, and through them the fragment. Each field is nulled only after its listener is
    // cleared, so this order must be kept.
    rlLayoutView.setOnClickListener(null);
    rlLayoutView = null;
    rlLayoutCommentView.setOnClickListener(null);
    rlLayoutCommentView = null;
    rlLayoutAView.setOnClickListener(null);
    rlLayoutAView = null;
    rlLayoutPrivateMsgView.setOnClickListener(null);
    rlLayoutPrivateMsgView = null;
    rlLayoutFollowView.setOnClickListener(null);
    rlLayoutFollowView = null;

    // The base binding is released last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}

/*
 * Connects MyScoreActivity's fields to the views in its layout and wires its click handler. The
 * constructor looks up each id under a root view, checks the view's type and assigns the matching
 * field on the activity. For the eight task icons it also installs a debouncing click listener
 * that forwards to the activity's onClick, and keeps each icon in a field of its own. unbind
 * reverses this: it nulls every activity field, detaches those eight listeners and then lets the
 * base binding clear its part. A binding can be cleared once; a second unbind throws.
 */
package com.valnotix.pet.mine;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnotix.pet.R;
import com.valnotix.pet.base.BaseActivity_ViewBinding;
import com.valnotix.pet.widget.autolayout.AutoToolbar;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; a null value marks the bindings as cleared.
   */
  private MyScoreActivity target;

  /**
   * The eight clickable icons are kept separately so unbind can remove their listeners without
   * another lookup.
   */
  private View imgDoSignView;
  private View imgDoSourceView;
  private View imgDoAddPetView;
  private View imgDoCallFriendView;
  private View imgDoPostVideoView;
  private View imgDoCommentView;
  private View imgDoLoveView;
  private View imgDoShareView;

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
    // The base binding runs first and binds its own part of the activity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain every id below.
    target.topLeftImg = Utils.findRequiredViewAsType(source, R.id.top_left_img, "field 'topLeftImg'", ImageView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_txt, "field 'toolbarTxt'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTxtMore = Utils.findRequiredViewAsType(source, R.id.toolbar_txt_more, "field 'toolbarTxtMore'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AutoToolbar.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    // The lookup and the cast are split because the raw view is also needed to attach the listener
    // and to store for unbind.
    view = Utils.findRequiredView(source, R.id.img_do_sign, "field 'imgDoSign' and method 'onClick'");
    target.imgDoSign = Utils.castView(view, R.id.img_do_sign, "field 'imgDoSign'", ImageView.class);
    imgDoSignView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, which tells the icons apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_do_source, "field 'imgDoSource' and method 'onClick'");
    target.imgDoSource = Utils.castView(view, R.id.img_do_source, "field 'imgDoSource'", ImageView.class);
    imgDoSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_do_add_pet, "field 'imgDoAddPet' and method 'onClick'");
    target.imgDoAddPet = Utils.castView(view, R.id.img_do_add_pet, "field 'imgDoAddPet'", ImageView.class);
    imgDoAddPetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_do_call_friend, "field 'imgDoCallFriend' and method 'onClick'");
    target.imgDoCallFriend = Utils.castView(view, R.id.img_do_call_friend, "field 'imgDoCallFriend'", ImageView.class);
    imgDoCallFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_do_post_video, "field 'imgDoPostVideo' and method 'onClick'");
    target.imgDoPostVideo = Utils.castView(view, R.id.img_do_post_video, "field 'imgDoPostVideo'", ImageView.class);
    imgDoPostVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_do_comment, "field 'imgDoComment' and method 'onClick'");
    target.imgDoComment = Utils.castView(view, R.id.img_do_comment, "field 'imgDoComment'", ImageView.class);
    imgDoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_do_love, "field 'imgDoLove' and method 'onClick'");
    target.imgDoLove = Utils.castView(view, R.id.img_do_love, "field 'imgDoLove'", ImageView.class);
    imgDoLoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_do_share, "field 'imgDoShare' and method 'onClick'");
    target.imgDoShare = Utils.castView(view, R.id.img_do_share, "field 'imgDoShare'", ImageView.class);
    imgDoShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining labels have no click handler and are only assigned.
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SwipeRefreshLayout.class);
    target.txtCompleteSource = Utils.findRequiredViewAsType(source, R.id.txt_complete_source, "field 'txtCompleteSource'", TextView.class);
    target.txtAddPet = Utils.findRequiredViewAsType(source, R.id.txt_add_pet, "field 'txtAddPet'", TextView.class);
    target.txtYqhy = Utils.findRequiredViewAsType(source, R.id.txt_yqhy, "field 'txtYqhy'", TextView.class);
    target.txtPost = Utils.findRequiredViewAsType(source, R.id.txt_post, "field 'txtPost'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.txtDz = Utils.findRequiredViewAsType(source, R.id.txt_dz, "field 'txtDz'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
  }

  @Override
  public void unbind() {
    MyScoreActivity target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call.
    this.target = null;

    // After this the activity's view fields are null, which is why setRefreshing checks
    // layoutRefresh before using it.
    target.topLeftImg = null;
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarTxt = null;
    target.imgRight = null;
    target.toolbarTxtMore = null;
    target.toolbar = null;
    target.bg = null;
    target.txt1 = null;
    target.txt2 = null;
    target.txtScore = null;
    target.imgDoSign = null;
    target.imgDoSource = null;
    target.imgDoAddPet = null;
    target.imgDoCallFriend = null;
    target.imgDoPostVideo = null;
    target.imgDoComment = null;
    target.imgDoLove = null;
    target.imgDoShare = null;
    target.layoutRefresh = null;
    target.txtCompleteSource = null;
    target.txtAddPet = null;
    target.txtYqhy = null;
    target.txtPost = null;
    target.txtComment = null;
    target.txtDz = null;
    target.txtShare = null;

    // Detaching drops the anonymous listeners, each of which holds the activity through its
    // captured target.
    imgDoSignView.setOnClickListener(null);
    imgDoSignView = null;
    imgDoSourceView.setOnClickListener(null);
    imgDoSourceView = null;
    imgDoAddPetView.setOnClickListener(null);
    imgDoAddPetView = null;
    imgDoCallFriendView.setOnClickListener(null);
    imgDoCallFriendView = null;
    imgDoPostVideoView.setOnClickListener(null);
    imgDoPostVideoView = null;
    imgDoCommentView.setOnClickListener(null);
    imgDoCommentView = null;
    imgDoLoveView.setOnClickListener(null);
    imgDoLoveView = null;
    imgDoShareView.setOnClickListener(null);
    imgDoShareView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}

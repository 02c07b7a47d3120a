/*
 * Renders a post's comment list with two row kinds: type 1 is a full comment row, and type 2 is an
 * empty filler whose height comes from itemHeight. For comment rows it fills in the author's info,
 * avatar, floor, time, location, sex icon and mention-aware content, plus a nested CommentsView of
 * replies. Avatar and mention taps open PersonalPageActivity with an "accessId" extra. Delete,
 * content and reply taps post PostInfo objects on the default EventBus, tagged "reply_del",
 * "comment" or "reply".
 */
package com.valnotix.pet.community.petlove.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.post.mentions.text.parser.HtmlTextParser;
import com.valnotix.pet.community.post.mentions.text.parser.MentionTagHandler;
import com.valnotix.pet.community.post.mentions.text.parser.TagBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.comment.CommentsView;
import com.valnotix.pet.widget.mentions.text.MentionTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.List;

public class PetCommentAdapter extends BaseMultiItemQuickAdapter {

    private Activity activity;
    private String authorId;
    private String  currentUserId;
    /**
     * Applied as the height of every type 2 filler row on bind; it stays 0 until a caller assigns
     * it.
     */
    public int itemHeight;

    public PetCommentAdapter(Activity activity, @Nullable List<CommentBean.Comments> data,String authorId,String currentUserId){
        super(data);
        this.addItemType(1, R.layout.adapter_comment_list);
        this.addItemType(2, R.layout.adapter_item_empty);

        this.activity = activity;
        this.authorId = authorId;
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Every item, filler rows included, is cast to CommentBean.Comments before the type
        // switch, so the list must hold only that type or the cast throws.
        bindComment(baseViewHolder,(CommentBean.Comments)o);
    }

    protected void bindComment(BaseViewHolder holder, final CommentBean.Comments comments){
        // The view type registered by addItemType in the constructor picks the branch; any other
        // type binds nothing.
        switch(holder.getItemViewType()){
            case 1:
                TextView floorMan = (TextView) holder.getView(R.id.txtFloorMan);
                // The tag appears when the reply author's id equals authorId. INVISIBLE rather
                // than GONE keeps its space reserved in the layout.
                if(comments.getReplyUserId().equals(authorId)){
                    floorMan.setVisibility(View.VISIBLE);
                }
                else{
                    floorMan.setVisibility(View.INVISIBLE);
                }
                final LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
                layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                final CircleImageView avatar = (CircleImageView)holder.getView(R.id.userImg);
                // With a null or empty URL, clearing the Glide request first cancels any load
                // still pending on this recycled avatar, so an earlier row's image cannot arrive
                // after the placeholder is set.
                if(comments.getReplyHeadImageUrl()==null || comments.getReplyHeadImageUrl().equals("")){
                    Glide.with(activity).clear(avatar);
                    avatar.setImageResource(R.drawable.icon_placeholder);
                }
                else{
                    // Otherwise the avatar is loaded through GlideUtils into a
                    // DrawableImageViewTarget that wraps it.
                    GlideUtils.loadImage(activity, comments.getReplyHeadImageUrl(), new DrawableImageViewTarget(avatar) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                            // The target's own handling runs first, then the drawable is also set
                            // directly on avatar.
                            applyDrawable(resource,transition);
                        }
                        public void applyDrawable(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            super.onResourceReady(drawable, transition);
                            avatar.setImageDrawable(drawable);
                        }
                    });

                }
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PersonalPageActivity.class);
                        intent.putExtra("accessId",comments.getReplyUserId());
                        ActivityUtils.startActivity(intent);
                    }
                });
                final FrameLayout delView = (FrameLayout) holder.getView(R.id.iv_del);
                // The delete button shows only when the current user wrote this comment; GONE
                // removes its space entirely.
                if(currentUserId.equals(comments.getReplyUserId())){
                    delView.setVisibility(View.VISIBLE);
                }
                else{
                    delView.setVisibility(View.GONE);
                }
                delView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In this dialog the negative button "是" (yes) performs the delete, and
                        // the positive button "否" (no) only dismisses it.
                        new AlertDialog.Builder(activity)
                                .setTitle("提示！")
                                .setMessage("是否删除该评论?")
                                .setNegativeButton("是", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        PostInfo delInfo = new PostInfo();
                                        delInfo.setState("reply_del");
                                        // Confirming hands EventBus.getDefault().post a PostInfo with state
                                        // "reply_del", level 4 and the comment itself.
                                        delInfo.setLevel(4);
                                        delInfo.setObj(comments);
                                        EventBus.getDefault().post(delInfo);
                                    }
                                })
                                .setPositiveButton("否", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).create().show();

                    }
                });
                TextView tvName = (TextView)holder.getView(R.id.tv_name);
                tvName.setText(comments.getReplyNickname());

                TextView tvRank = (TextView)holder.getView(R.id.tv_rank);
                tvRank.setText(comments.getReplyGrade());

                TextView grade = (TextView)holder.getView(R.id.tv_grade);
                // Builds the floor label from the number; for example, floor 3 gives "第3楼".
                grade.setText("第"+String.valueOf(comments.getFloor())+"楼");

                TextView time = (TextView)holder.getView(R.id.tv_time);

                time.setText(comments.getTime());
                TextView address = (TextView)holder.getView(R.id.tv_address);

                address.setText(comments.getLocation());
                ImageView status = (ImageView)holder.getView(R.id.iv_sex);
                // Only the exact string "0" picks the woman icon; any other value picks the man
                // icon.
                if(comments.getReplySex().equals("0")){
                    status.setImageResource(R.drawable.woman_detail);
                }
                else{
                    status.setImageResource(R.drawable.man_detail);
                }

                final MentionTextView content = (MentionTextView) holder.getView(R.id.content);

                MentionTagHandler.OnTagClickListener mListener =new MentionTagHandler.OnTagClickListener() {
                    @Override
                    public void onTagClick(TagBean tagBean) {
                        // A tag opens the profile only when its id is non-null, non-empty and not
                        // equal to one fixed literal. Every other tag shows the no_user toast.
                        if(tagBean.getId()!=null && !tagBean.getId().equals("") && !tagBean.getId().equals("user.getIdentifier()")){
                            Intent intent = new Intent(activity, PersonalPageActivity.class);
                            intent.putExtra("accessId",tagBean.getId());
                            ActivityUtils.startActivity(intent);
                        }
                        else{
                            ToastUtils.showShort(R.string.no_user);
                        }
                    }
                };

                HtmlTextParser htmlTextParser = new HtmlTextParser(mListener);

                // LinkMovementMethod lets the clickable spans receive taps, and the parser
                // carrying mListener is installed before the formatted content is set.
                content.setMovementMethod(new LinkMovementMethod());
                content.setParserConverter(htmlTextParser);
                content.setText(TextHelper.formatContent(comments.getContent()));

                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event carries the comment, the row's view and its current adapter
                        // position.
                        PostInfo post = new PostInfo();
                        post.setState("comment");
                        post.setObj(comments);
                        post.setObj2(holder.getConvertView());
                        post.setPos(holder.getAdapterPosition());
                        EventBus.getDefault().post(post);
                    }
                });
                CommentsView list = (CommentsView) holder.getView(R.id.commentView);
                // The reply data is handed over before the visibility check, so a hidden list
                // still holds this comment's data.
                list.setCommentData(comments, currentUserId, activity);

                // The nested list is shown only when the reply list is non-null and non-empty.
                if(comments.getReplyList()==null || comments.getReplyList().size()==0){
                    list.setVisibility(View.GONE);
                }
                else{
                    list.setVisibility(View.VISIBLE);
                }
                list.setOnItemClickListener(new CommentsView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, CommentBean.Comments.ReplyList replyList) {
                        // A tapped reply is sent as obj, its parent comment as obj1, the row view
                        // as obj2 and the row's adapter position as pos.
                        PostInfo replyInfo = new PostInfo();
                        replyInfo.setState("reply");
                        replyInfo.setObj(replyList);
                        replyInfo.setObj1(comments);
                        replyInfo.setObj2(holder.getConvertView());
                        replyInfo.setPos(holder.getAdapterPosition());
                        EventBus.getDefault().post(replyInfo);

                    }
                });
                // Called last, after the data and the listener are in place.
                list.refreshViews();
                break;
            case 2:
                // Filler rows only get their height set; while itemHeight is still 0 they take no
                // height.
                holder.itemView.getLayoutParams().height = itemHeight;
                break;
        }
    }
}

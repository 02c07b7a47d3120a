/*
 * Binds a post's comments into list rows through BaseMultiItemQuickAdapter, with type 1 for a full
 * comment and type 2 for an empty-state row. A comment row shows the first attached image, the
 * avatar, nickname, grade, floor, time, location and sex icon. Its content goes through an HTML
 * mention parser, and a nested CommentsView renders the replies. Deleting, replying to the comment
 * and replying to a reply are not handled here: each is posted on the default EventBus as a
 * PostInfo with a state string. Tapping the avatar or a mention opens PersonalPageActivity with
 * that user's id.
 */
package com.valnotix.pet.comment;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.ImageBrowseActivity;
import com.valnotix.pet.community.post.mentions.text.parser.HtmlTextParser;
import com.valnotix.pet.community.post.mentions.text.parser.MentionTagHandler;
import com.valnotix.pet.community.post.mentions.text.parser.TagBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.CircleImageView;
import com.valnotix.pet.widget.ShowMaxImageView;
import com.valnotix.pet.widget.comment.CommentsView;
import com.valnotix.pet.widget.mentions.text.MentionTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.util.List;

public class CommentAdapter extends BaseMultiItemQuickAdapter<CommentBean.Comments, BaseViewHolder> {
    private Activity activity;
    /**
     * Height applied to empty-state rows (type 2) every time one is bound; it stays 0 unless code
     * in this package sets it.
     */
    int itemHeight;

    private String authorId;// 楼主userid

    /**
     * Compared with each comment's reply user id to decide whether the delete button shows, so it
     * must not be null, because equals is called on it.
     */
    private String currentUserId;

    /**
     * 评论
     *
     * @param activity 上下文
     * @param objects  bean
     * @param authorId 楼主的userid
     */
    public CommentAdapter(Activity activity, @Nullable List<CommentBean.Comments> objects, String authorId, String currentUserId) {
        super(objects);
        // Each Comments item's type picks the layout: 1 inflates the comment row and 2 the empty
        // placeholder.
        addItemType(1, R.layout.adapter_comment_list);
        addItemType(2, R.layout.adapter_item_empty);
        this.activity = activity;
        this.authorId = authorId;
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.Comments comments) {
        convertComment(helper, comments);
    }

    protected void convertComment(BaseViewHolder holder, CommentBean.Comments items) {
        // Only types 1 and 2 are filled in; any other type leaves the row as inflated.
        switch (holder.getItemViewType()) {
            case 1:
                List<CommentBean.Comments.CommentImages> imgs = items.getImages();
                ShowMaxImageView img = (ShowMaxImageView) holder.getView(R.id.comment_img);
                // Only the first attached image is loaded, even when several exist; with none, the
                // image view is hidden.
                if (imgs == null || imgs.size() == 0) {
                    img.setVisibility(View.GONE);
                } else {
                    img.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(activity, items.getImages().get(0).getImageSrc(), new DrawableImageViewTarget(img) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            img.setImageDrawable(resource);
                        }
                    });
                    img.setOnClickListener(view -> {
                        String[] imgList = new String[items.getImages().size()];
                        imgList[0] = items.getImages().get(0).getImageSrc();
                        ImageBrowseActivity.start(activity, imgList, 0);
                    });
                }

                FrameLayout iv_del = (FrameLayout) holder.getView(R.id.iv_del);

                // The delete button is visible only when the comment's reply user id equals
                // currentUserId; the click listener is attached in both cases, but a GONE view
                // cannot be tapped.
                if (currentUserId.equals(items.getReplyUserId())) {
                    iv_del.setVisibility(View.VISIBLE);
                } else {
                    iv_del.setVisibility(View.GONE);
                }
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(activity).setTitle("提示！")
                                .setMessage("是否删除该评论?")
                                .setNegativeButton("是", (dialog, which) -> {
                                    PostInfo info = new PostInfo();
                                    info.setState("reply_del");
                                    info.setLevel(4);
                                    info.setObj(items);
                                    EventBus.getDefault().post(info);
                                }).setPositiveButton("否", (dialog, which) -> {
                        }).create().show();
                    }
                });

                TextView txtFloorMan = (TextView) holder.getView(R.id.txtFloorMan);
                // Shows the label only on comments by authorId; INVISIBLE keeps the label's space
                // in the layout, while GONE would remove it.
                if (items.getReplyUserId().equals(authorId)) {
                    txtFloorMan.setVisibility(View.VISIBLE);
                } else {
                    txtFloorMan.setVisibility(View.INVISIBLE);
                }
                LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
                // FOCUS_BLOCK_DESCENDANTS keeps the row's child views from taking focus.
                layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                CircleImageView imageView = (CircleImageView) holder.getView(R.id.userImg);
                // With no avatar URL, any pending Glide load for this recycled view is cleared
                // first, so a late result from a previous row cannot replace the placeholder.
                if (items.getReplyHeadImageUrl() != null && !items.getReplyHeadImageUrl().equals("")) {
                    GlideUtils.loadImage(activity, items.getReplyHeadImageUrl(), new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            imageView.setImageDrawable(resource);
                        }
                    });
                } else {
                    Glide.with(activity).clear(imageView);
                    imageView.setImageResource(R.drawable.icon_placeholder);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PersonalPageActivity.class);
                        intent.putExtra("accessId", items.getReplyUserId());
                        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                    }
                });
                ((TextView) holder.getView(R.id.tv_name)).setText(items.getReplyNickname());
                ((TextView) holder.getView(R.id.tv_rank)).setText(items.getReplyGrade());
                ((TextView) holder.getView(R.id.tv_grade)).setText("第" + items.getFloor() + "楼");
                ((TextView) holder.getView(R.id.tv_time)).setText(items.getTime());
                ((TextView) holder.getView(R.id.tv_address)).setText(items.getLocation());
                ImageView iv_sex = (ImageView) holder.getView(R.id.iv_sex);
                // A sex value of "0" selects woman_detail and any other value selects man_detail;
                // a null value would throw here.
                if (items.getReplySex().equals("0")) {
                    iv_sex.setImageResource(R.drawable.woman_detail);
                } else {
                    iv_sex.setImageResource(R.drawable.man_detail);
                }
                MentionTextView contentView = (MentionTextView) holder.getView(R.id.content);
                HtmlTextParser parser = new HtmlTextParser(new MentionTagHandler.OnTagClickListener() {
                    @Override
                    public void onTagClick(TagBean tagBean) {
                        // Mentions without a usable id show the no_user toast instead of opening a
                        // profile page.
                        if (tagBean.getId() == null || tagBean.getId().equals("") || tagBean.getId().equals("user.getIdentifier()")) {
                            ToastUtils.showShort(R.string.no_user);
                        } else {

                            Intent intent = new Intent(activity, PersonalPageActivity.class);
                            intent.putExtra("accessId", tagBean.getId());
                            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
                        }
                    }
                });
                // LinkMovementMethod lets clickable spans in the parsed content, such as mentions,
                // receive taps.
                contentView.setMovementMethod(new LinkMovementMethod());
                contentView.setParserConverter(parser);
                contentView.setText(TextHelper.toDisplayText(items.getContent()));
                // Tapping the content posts a "comment" event that carries the comment, this row's
                // view and its adapter position.
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PostInfo info = new PostInfo();
                        info.setState("comment");
                        info.setObj(items);
                        info.setObj2(holder.getConvertView());
                        // The position is read when the click happens, so it matches where the row
                        // sits at that moment, not at bind time.
                        info.setPos(holder.getAdapterPosition());
                        EventBus.getDefault().post(info);
                    }
                });

                CommentsView commentsView = (CommentsView) holder.getView(R.id.commentView);
                commentsView.setCommentData(items, currentUserId, activity);
                // CommentsView gets the whole comment in either case; the view is only hidden when
                // the reply list is null or empty.
                if (items.getReplyList() == null || items.getReplyList().size() == 0) {
                    commentsView.setVisibility(View.GONE);
                } else {
                    commentsView.setVisibility(View.VISIBLE);
                }

                commentsView.setOnItemClickListener(new CommentsView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, CommentBean.Comments.ReplyList replyList) {
                        // Tapping a reply posts a "reply" event with the reply as obj, its parent
                        // comment as obj1, and the row view and position, like the content click.
                        PostInfo info = new PostInfo();
                        info.setState("reply");
                        info.setObj(replyList);
                        info.setObj1(items);
                        info.setObj2(holder.getConvertView());
                        info.setPos(holder.getAdapterPosition());
                        EventBus.getDefault().post(info);
                    }
                });
                commentsView.refreshViews();
                break;
            case 2:
                // Changes the existing LayoutParams in place on every bind, so each recycled empty
                // row gets the current itemHeight.
                holder.itemView.getLayoutParams().height = itemHeight;
                break;
            default:
                break;
        }
    }
}

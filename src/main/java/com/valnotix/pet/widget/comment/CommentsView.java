/*
 * Shows the replies under one comment as a vertical stack of views. setCommentData stores the
 * replies, the viewer's user id and an activity; refreshViews then rebuilds every child from them,
 * with one styled text row and one image view per reply. Each row is built from clickable spans.
 * Name tags post a "goto" PostInfo on EventBus with a level, the body reports to the
 * OnItemClickListener, and the viewer's own replies get a delete label that posts "reply_del_com".
 * refreshViews must follow setCommentData, because the shared fields are read there and again
 * inside click handlers.
 */
package com.valnotix.pet.widget.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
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
import com.valnotix.pet.util.LogUtils;
import com.valnotix.pet.util.TextHelper;
import com.valnotix.pet.widget.ShowMaxImageView;
import com.valnotix.pet.widget.mentions.text.MentionTextView;

import de.greenrobot.event.EventBus;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 *
 * 显示评论或者回复的View
 */
public class CommentsView extends LinearLayout{

    /**
     * Kept from the constructor; used to create every child view and to start the personal page
     * activity.
     */
    private Context context;

    /**
     * The rows are built from this list. Body clicks read it again by index at click time, so a
     * later setCommentData changes which reply those clicks report.
     */
    private List<CommentBean.Comments.ReplyList> replyList;
    /**
     * Only checked for null before a delete event is posted.
     */
    private CommentBean.Comments comments = null;

    /**
     * Optional; every click path checks it for null before calling it.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Compared with each reply's reply-user id to decide whether the delete label appears. It must
     * be non-null once rows are built, since equals is called on it.
     */
    private String currentUserId;
    /**
     * Needed to open the image browser; image taps do nothing while it is null.
     */
    private Activity activity;

    // 刷新数据
    public void setCommentData(CommentBean.Comments comments, String currentUserId,Activity activity){
        this.replyList = comments.getReplyList();
        this.comments = comments;
        this.currentUserId = currentUserId;
        this.activity = activity;
    }

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.context = context;
    }

    // 重新渲染数据
    public void refreshViews(){
        // Children from a previous call are dropped first so rows are never duplicated.
        removeAllViews();
        if (replyList != null && replyList.size() > 0) {
            // 加载评论数据
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            LayoutParams imgParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 10 px above and below each text row; image views use their own params with no
            // margins.
            params.setMargins(0, 10, 0, 10);
            for (int i = 0; i < replyList.size(); i++) {
                // Both views are made for every reply. createImageView returns a view even when
                // the reply has no images, with nothing loaded into it.
                View view = createReplyView(i);
                View imageView = createImageView(i);
                if (view == null) {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
                // Text rows are inserted at index i while image views are appended at the end.
                // With two replies the order becomes text 0, text 1, image 0, image 1, so all text
                // rows come first and the images follow.
                addView(view, i, params);
                if(imageView != null){
                    addView(imageView,imgParams);
                }
            }
        }
    }

    /**
     * Receives the row position and its reply when a row or its body text is tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, CommentBean.Comments.ReplyList reply);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    private View createImageView(final int index){
        final CommentBean.Comments.ReplyList reply = replyList.get(index);
        final ShowMaxImageView imageView = new ShowMaxImageView(context);
        // Only the first image is shown inline; the others can be reached only through the browser
        // opened on tap.
        if(reply.getImages() != null){
            if(reply.getImages().size()>0){
                GlideUtils.loadImage(context, reply.getImages().get(0).getImageSrc(), new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        // The drawable is set on the view again after the base target has handled
                        // it.
                        super.onResourceReady(drawable, transition);
                        imageView.setImageDrawable(drawable);
                    }
                });

                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity != null) {
                            // Every image URL of the reply is collected, so the browser opens on
                            // the first image and can reach the rest.
                            String[] photos = new String[reply.getImages().size()];
                            for (int i = 0; i < photos.length; i++) {
                                photos[i] = reply.getImages().get(i).getImageSrc();
                            }
                            ImageBrowseActivity.start(activity,
                                    photos, 0);
                        }
                    }
                });
            }


        }

        return imageView;
    }
    private View createReplyView(final int position){
        final CommentBean.Comments.ReplyList reply = replyList.get(position);
        // True whenever the reply is non-null. It chooses the two-name header over the single
        // "user3" tag.
        boolean hasReplyUser = false;
        if (reply != null) {
            hasReplyUser = true;
        } else {
            hasReplyUser = false;
        }

        final MentionTextView textView = new MentionTextView(context);

        // Handles taps on tags in the mention markup. The ids it branches on are the ones written
        // into the tag strings below, and levels 0 to 3 match those passed to buildUserSpan and
        // buildDeleteSpan.
        HtmlTextParser textParser = new HtmlTextParser(new MentionTagHandler.OnTagClickListener() {
            @Override
            public void onTagClick(TagBean tagBean) {
                if (!TextUtils.isEmpty(tagBean.getId())) {
                    if(tagBean.getId().equals("user1")){
                        PostInfo info = new PostInfo();
                        info.setState("goto");
                        info.setLevel(0);
                        info.setObj(reply);
                        EventBus.getDefault().post(info);
                    }else if(tagBean.getId().equals("user2")){
                        PostInfo info = new PostInfo();
                        info.setState("goto");
                        info.setLevel(1);
                        info.setObj(reply);
                        EventBus.getDefault().post(info);
                    }else if(tagBean.getId().equals("user3")){
                        PostInfo info = new PostInfo();
                        info.setState("goto");
                        info.setLevel(2);
                        info.setObj(reply);
                        EventBus.getDefault().post(info);
                    }else if(tagBean.getId().equals("del")){
                        PostInfo info = new PostInfo();
                        info.setState("reply_del_com");
                        info.setLevel(3);
                        info.setObj(reply);
                        EventBus.getDefault().post(info);
                    }else{
                        // Any other non-empty id is treated as a user's access id and opens that
                        // user's personal page.
                        Intent intent = new Intent(context,PersonalPageActivity.class);
                        intent.putExtra("accessId",tagBean.getId());
                        ActivityUtils.startActivity(intent);
                    }
                } else {
                    // An empty or null id shows a short toast instead of navigating.
                    ToastUtils.showShort(R.string.no_user);
                }
            }
        });
        // Without a movement method the clickable spans would receive no taps.
        textView.setMovementMethod(new LinkMovementMethod());
        textView.setParserConverter(textParser);


        // 13 sp opaque grey text, with 6 px extra line spacing and a 1.3 line-spacing multiplier.
        textView.setTextSize(13);
        textView.setTextColor(0xFF686868);
        textView.setLineSpacing(6.0f, 1.3f);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The reply nickname fills the first tag; getNickname fills the second tag when the type
        // branch below shows it.
        String currentUserName = reply.getReplyNickname();
        String type = reply.getType();
        if(hasReplyUser){
            String userName = "<tag id=\"user1\"  name="+currentUserName+">"+currentUserName+"</tag>";
            spannableStringBuilder.append(buildUserSpan(userName,reply,0));
            // A null, empty or "2" type renders "first name 回复: second name". Any other type shows
            // only the first name, followed by a space and a user span built from an empty string.
            if(type == null || type.equals("2") || type.equals("")){
                userName = "<tag id=\"user2\"  name="+reply.getNickname()+">"+reply.getNickname()+"</tag>";
                spannableStringBuilder.append(" 回复: ");
                spannableStringBuilder.append(buildUserSpan(userName,reply,1));

            }else{
                spannableStringBuilder.append(" ");
                spannableStringBuilder.append(buildUserSpan("",reply,1));
            }

        }else{
            String userName = "<tag id=\"user3\"  name=\"user3\">"+currentUserName+"</tag>";
            spannableStringBuilder.append(buildUserSpan(userName,reply,2));
        }

        // Separator between the header names and the body, then the body itself.
        spannableStringBuilder.append(" : ");
        spannableStringBuilder.append(buildContentSpan(textView,reply.getContent(),position));
        // The delete label is appended only when the stored user id equals this reply's reply-user
        // id.
        if(currentUserId.equals(reply.getReplyUserId())){
            String userName = "<tag id=\"del\"  name=\"del\">\t\t删除</tag>";
            spannableStringBuilder.append(buildDeleteSpan(userName,reply,3));
        }

        textView.setText(spannableStringBuilder);
        // Runs after setText so that web URLs in the finished text also become links.
        Linkify.addLinks(textView,Linkify.WEB_URLS);
        // A tap on the row as a whole reports its position and reply to the item listener.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position, reply);
                }
            }
        });
        return textView;
    }


    /**
     * Makes the reply body tappable and reports the row to the item listener. When TextHelper
     * finds a URL, the URL's own range gets no span; the spans cover only the text before and
     * after it, which leaves that range to the links Linkify adds later. For a 20-character body
     * whose URL starts at 4 and is 12 long, the spans cover 0 to 4 and 16 to 20.
     */
    public SpannableString buildContentSpan(final MentionTextView textView, final String content, final int index){

        final SpannableString ss = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Reports this row's index and its reply.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index, replyList.get(index));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#666666"));       //设置文字颜色
                ds.setUnderlineText(false);      //设置下划线
            }
        };
        // indexOf below finds the first occurrence of this URL text in the body, and that
        // occurrence is the range left uncovered.
        String webUrl = TextHelper.extractLastUrl(content);
        if(webUrl != null && !webUrl.equals("")){
            SpannableString spannableString = new SpannableString(webUrl);
            HyperlinkSpan httpSpan = new HyperlinkSpan(null);
            spannableString.setSpan(httpSpan,0,webUrl.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index, replyList.get(index));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#666666"));       //设置文字颜色
                    ds.setUnderlineText(false);      //设置下划线
                }},0,content.indexOf(webUrl),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index, replyList.get(index));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#666666"));       //设置文字颜色
                    ds.setUnderlineText(false);      //设置下划线
                }},content.indexOf(webUrl)+webUrl.length(),content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // No URL: one span covers the whole body. EXCLUSIVE_EXCLUSIVE keeps text appended
            // beside it in the builder from joining the span.
            ss.setSpan(clickableSpan,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Uses the same URL split as buildContentSpan. A tap here posts a "goto" PostInfo carrying the
     * reply and the given level instead of calling the item listener. createReplyView passes 0 for
     * the reply-nickname tag, 1 for the nickname tag and 2 for the "user3" tag. Names are drawn
     * orange without underline.
     */
    public SpannableString buildUserSpan(String content, final CommentBean.Comments.ReplyList reply, final int level){

        final SpannableString ss = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                PostInfo info = new PostInfo();
                info.setState("goto");
                info.setLevel(level);
                info.setObj(reply);
                EventBus.getDefault().post(info);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F07A35"));       //设置文字颜色
                ds.setUnderlineText(false);      //设置下划线
            }
        };
        String webUrl = TextHelper.extractLastUrl(content);
        if(webUrl != null && !webUrl.equals("")){
            SpannableString spannableString = new SpannableString(webUrl);
            HyperlinkSpan httpSpan = new HyperlinkSpan(null);
            spannableString.setSpan(httpSpan,0,webUrl.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PostInfo info = new PostInfo();
                    info.setState("goto");
                    info.setLevel(level);
                    info.setObj(reply);
                    EventBus.getDefault().post(info);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F07A35"));       //设置文字颜色
                    ds.setUnderlineText(false);      //设置下划线
                }},0,content.indexOf(webUrl),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    PostInfo info = new PostInfo();
                    info.setState("goto");
                    info.setLevel(level);
                    info.setObj(reply);
                    EventBus.getDefault().post(info);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F07A35"));       //设置文字颜色
                    ds.setUnderlineText(false);      //设置下划线
                }},content.indexOf(webUrl)+webUrl.length(),content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            // No URL: the whole name string is one orange clickable span.
            ss.setSpan(clickableSpan,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    /**
     * Builds the trailing delete label, split around a URL in the same way as the other builders.
     * A tap posts a "reply_del_com" PostInfo with the reply and level 3 from createReplyView.
     */
    public SpannableString buildDeleteSpan(String content, final CommentBean.Comments.ReplyList reply,final int level){
        final SpannableString ss = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // comments is set only by setCommentData, so a tap before that posts nothing.
                if(comments != null){
                    PostInfo info = new PostInfo();
                    info.setState("reply_del_com");
                    info.setLevel(level);
                    info.setObj(reply);
                    EventBus.getDefault().post(info);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F07A35"));       //设置文字颜色
                ds.setUnderlineText(false);      //设置下划线
            }
        };
        String webUrl = TextHelper.extractLastUrl(content);
        if(webUrl != null && !webUrl.equals("")){
            SpannableString spannableString = new SpannableString(webUrl);
            HyperlinkSpan httpSpan = new HyperlinkSpan(null);
            spannableString.setSpan(httpSpan,0,webUrl.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if(comments != null){
                        PostInfo info = new PostInfo();
                        info.setState("reply_del_com");
                        info.setLevel(level);
                        info.setObj(reply);
                        EventBus.getDefault().post(info);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F07A35"));       //设置文字颜色
                    ds.setUnderlineText(false);      //设置下划线
                }},0,content.indexOf(webUrl),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if(comments != null){
                        PostInfo info = new PostInfo();
                        info.setState("reply_del_com");
                        info.setLevel(level);
                        info.setObj(reply);
                        EventBus.getDefault().post(info);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#F07A35"));       //设置文字颜色
                    ds.setUnderlineText(false);      //设置下划线
                }},content.indexOf(webUrl)+webUrl.length(),content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            ss.setSpan(clickableSpan,0,ss.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    /**
     * Click span that logs its url when tapped. Drawing is left to ClickableSpan's default, which
     * uses the link colour and an underline.
     */
    private class HyperlinkSpan extends ClickableSpan {
        private String url;

        public HyperlinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            // 处理逻辑
            LogUtils.error("点击超链接" + url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
        }
    }
}

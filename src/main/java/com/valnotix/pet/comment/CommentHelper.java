/*
 * Binds one comment and its nested replies onto reusable row views, and opens a translucent input
 * dialog for writing a comment or a reply. bindCommentView fills the header fields and turns each
 * reply into tagged HTML, which a CommentTagHandler converts into clickable spans. It also stores
 * the comment and reply objects as view tags so that span click handlers and showReplyInput can
 * read them back, which means a view must be bound before showReplyInput is given it.
 * showReplyInput picks a hint and hands a ReplyInputListener to createCommentDialog; on publish it
 * builds a ReplyList and, when answering someone, posts it over EventBus.
 */
package com.valnotix.pet.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valnotix.pet.R;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.eventbus.PostInfo;
import com.valnotix.pet.util.GlideUtils;
import com.valnotix.pet.widget.CircleImageView;

import de.greenrobot.event.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * 评论和回复的帮助类
 */

public class CommentHelper {

    /**
     * View-tag key for the comment object. bindCommentView stores the comment under it on the
     * holder and on every reply view, and showReplyInput reads it back from whichever view it is
     * given.
     */
    public static final int COMMENT_TAG_KEY = -200162;

    /**
     * Callbacks from createCommentDialog. onLocated fires about 300 ms after the dialog shows, and
     * onDismiss fires when the dialog container is tapped. onPublish fires on each tap of the
     * publish button and receives the dialog, the input field and the button, so the
     * implementation can read the text and dismiss the dialog itself.
     */
    public interface ReplyInputListener{

        /**
         * 定位输入框之后调用
         * @param location 输入框的左上角在整个屏幕中的坐标，相对于屏幕的原点
         */
        void onLocated(int[] location);

        /**
         * 评论或者回复结束之后做一些处理
         */
        void onDismiss();

        /**
         * 点击发布按钮的时候使用
         */
        void onPublish(Dialog dialog, EditText editText, TextView textView);
    }

    /**
     * 评论或者回复提交之后，对显示的处理
     */
    public static class CommentPostedCallback {
        /**
         * Does nothing here. showReplyInput calls it only after accepting non-blank text and
         * before dismissing the dialog, so an overriding subclass can refresh the display at that
         * point.
         */
        public void onPosted(){

        }
    }

    /**
     * Reply views inside group are reused by index: existing children are rebound, missing ones
     * are inflated and appended, and extras are hidden, so the group never loses children. holder
     * may be null, in which case no tag is stored on it. comments and its reply list must not be
     * null. tagHandler must understand the commentator, receiver and content tags, as
     * CommentTagHandler does.
     */
    public static void bindCommentView(final Context context,
                                       final CircleImageView avatar,
                                       final TextView nickname,
                                       final TextView grade,
                                       final TextView floor,
                                       final TextView time,
                                       final TextView location,
                                       final ImageView sex,
                                       final TextView content,
                                       View holder,
                                       LinearLayout group,
                                       final CommentBean.Comments comments, Html.TagHandler tagHandler,String currentUserId) {

        final TextView contentView = content;
        if (holder != null) {
            // Lets showReplyInput, when handed this holder, find the comment it shows.
            holder.setTag(COMMENT_TAG_KEY, comments);
        }

        // The avatar loads only for a non-null, non-empty URL. Otherwise any pending load is
        // cleared and the view is emptied.
        if (comments.getReplyHeadImageUrl()!=null&& !comments.getReplyHeadImageUrl().equals("")){
            // The custom target passes the drawable to the standard ImageView target and then sets
            // it on the avatar again.
            GlideUtils.loadImage(context, comments.getReplyHeadImageUrl(), new DrawableImageViewTarget(avatar) {
                @Override
                public void onResourceReady(Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    onResourceReadyDrawable(resource, transition);
                }

                public void onResourceReadyDrawable(Drawable drawable, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition){
                    super.onResourceReady(drawable,transition);
                    avatar.setImageDrawable(drawable);
                }
            });
        } else {
            // For a recycled row this stops an earlier request for another comment from finishing
            // and showing its image here.
            Glide.with(context).clear(avatar);
            avatar.setImageDrawable(null);
        }
        nickname.setText(comments.getReplyNickname());
        location.setText(comments.getLocation());
        // For example, floor 3 is shown as 第3楼.
        floor.setText("第" + comments.getFloor() + "楼");
        time.setText(comments.getTime());
        grade.setText(comments.getReplyGrade());
        // Only the exact string "0" selects the female icon; any other value, including an empty
        // string, shows the male icon. getReplySex must not return null.
        if ((comments.getReplySex()).equals("0")){
            sex.setImageResource(R.drawable.woman_detail);
        }else {
            sex.setImageResource(R.drawable.man_detail);
        }
        content.setText(comments.getContent());
        //评论点击事件
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is not handled here: a PostInfo with state "comment" carries the
                // comment and its content view to an EventBus subscriber.
                PostInfo postInfo = new PostInfo();
                postInfo.setState("comment");
                postInfo.setObj(comments);
                postInfo.setObj1(contentView);
                EventBus.getDefault().post(postInfo);
            }
        });

        // i is declared outside the loop so the second loop starts hiding at the first child the
        // replies did not use.
        int i;
        for (i = 0; i < comments.getReplyList().size(); i++) {
            CommentBean.Comments.ReplyList reply = comments.getReplyList().get(i);
            // getChildAt returns null past the last child, which is what triggers inflating a new
            // view. The cast assumes every child of group is a TextView.
            TextView replyView = (TextView) group.getChildAt(i);
            if (replyView == null) {
                replyView = (TextView) View.inflate(context, R.layout.view_comment_list_item, null);
                group.addView(replyView);
            }
            // A reused view may have been hidden by an earlier bind that had fewer replies.
            replyView.setVisibility(View.VISIBLE);

            //判断是单纯的回复评论还是回复回复（楼中楼）
            String bindText;
            // A reply addressed to the comment's own author shows as "name: text". Any other
            // target is a reply to a reply and shows as "name 回复 target: text", which adds a
            // receiver span.
            if (reply.getReplyUserId().equals(comments.getPostReplyId())) {//单纯的回复评论
                // Names and text are escaped so user input cannot open or close the tags
                // CommentTagHandler looks for. For example, "a<b" becomes "a&lt;b".
                bindText = String.format("<html><%s>%s</%s>: <%s>%s</%s></html>",
                        CommentTagHandler.TAG_COMMENTATOR, escapeHtml(reply.getReplyNickname()), CommentTagHandler.TAG_COMMENTATOR,
                        CommentTagHandler.TAG_CONTENT, escapeHtml(reply.getContent()), CommentTagHandler.TAG_CONTENT);
            } else {//回复回复
                // For example, a reply by A to B saying hi becomes
                // <html><commentator>A</commentator> 回复 <receiver>B</receiver>:
                // <content>hi</content></html>.
                bindText = String.format("<html><%s>%s</%s> 回复 <%s>%s</%s>: <%s>%s</%s></html>",
                        CommentTagHandler.TAG_COMMENTATOR, escapeHtml(reply.getReplyNickname()), CommentTagHandler.TAG_COMMENTATOR,
                        CommentTagHandler.TAG_RECEIVER, escapeHtml(reply.getNickname()), CommentTagHandler.TAG_RECEIVER,
                        CommentTagHandler.TAG_CONTENT, escapeHtml(reply.getContent()), CommentTagHandler.TAG_CONTENT);
            }
            // fromHtml hands the custom tags to tagHandler, which attaches the clickable spans.
            // The null image getter means no images are loaded.
            Spanned spanned = Html.fromHtml(bindText, null, tagHandler);
            replyView.setText(spanned);

            replyView.setClickable(true);
            // LinkMovementMethod routes taps to the ClickableSpans' onClick; without it the spans
            // are drawn but cannot be tapped.
            replyView.setMovementMethod(LinkMovementMethod.getInstance());
            // The span handlers read these tags from the view that was tapped, so they must be set
            // on the same view that holds the spans.
            replyView.setTag(CommentTagHandler.VIEW_COMMENT_KEY, comments);
            replyView.setTag(CommentTagHandler.VIEW_REPLY_KEY, reply);

            // Lets a reply view, as well as the holder, be passed to showReplyInput.
            replyView.setTag(COMMENT_TAG_KEY, comments);
        }

        // Hides children left over from an earlier bind. For example, binding 2 replies into a
        // group of 5 children hides children 2 to 4.
        for (; i < group.getChildCount(); i++) {
            group.getChildAt(i).setVisibility(View.GONE);
        }

        // The whole group is hidden when there are no replies, so an empty reply area takes no
        // space.
        if (comments.getReplyList().size() > 0)
            group.setVisibility(View.VISIBLE);
        else
            group.setVisibility(View.GONE);

    }

    /**
     * 对用户输入的文本做HTML转义，null保持不变
     */
    private static String escapeHtml(String text) {
        // htmlEncode escapes <, >, & and quotes. A null comes back as null, which String.format
        // then prints as the text "null".
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * 评论和回复
     */
    public static void showReplyInput(final Activity activity,
                                      final RecyclerView rootView,
                                      final View ignoredView,
                                      final CommentBean.Comments reply,
                                      final CommentPostedCallback listener,
                                      final String currentUserID) {
        // ignoredView must carry a comment under COMMENT_TAG_KEY, set by bindCommentView. reply is
        // the comment being answered, or null for a plain comment, and its reply user id must not
        // be null. The hint becomes 回复 plus the nickname only when replying to another user;
        // replying to one's own comment, or commenting, shows 我也说一句.
        final CommentBean.Comments comment = (CommentBean.Comments) ignoredView.getTag(COMMENT_TAG_KEY);
        String replyHint;
        //判断是回复评论还是评论操作
        if (reply != null){
            if (reply.getReplyUserId().equals(currentUserID)){
                replyHint = "我也说一句";
            }else{
                replyHint = "回复 "+reply.getReplyNickname();
            }
        }else{
            //评论操作
            replyHint = "我也说一句";
        }
        final int[] location = new int[2];
        if (rootView != null) {
            ignoredView.getLocationOnScreen(location);
        }
        createCommentDialog(activity, replyHint, new ReplyInputListener() {
            @Override
            public void onLocated(int[] location) {
                if (rootView != null) {

                }
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onPublish(Dialog dialog, EditText editText, TextView textView) {
                String content = editText.getText().toString();
                // Whitespace-only text counts as empty: a toast is shown, the dialog stays open
                // and nothing is built.
                if (content.trim().equals("")) {
                    ToastUtils.showShort("评论不能为空");
                } else {
                    textView.setClickable(false);
                    if (reply != null){
                        CommentBean.Comments.ReplyList replyList = new CommentBean.Comments.ReplyList();
                        replyList.setContent(content);
                        // The new entry's nickname is the answered comment's reply nickname, and
                        // its reply nickname is that comment's nickname.
                        replyList.setNickname(reply.getReplyNickname());
                        replyList.setReplyNickname(reply.getNickname());
                        //通知回复成功
                        PostInfo postInfo = new PostInfo();
                        postInfo.setState("reply");
                        postInfo.setObj(replyList);
                        postInfo.setObj1(comment);
                        // Subscribers receive state "reply" with the new entry and the comment
                        // read from the view tag.
                        EventBus.getDefault().post(postInfo);
                    }else{//只是评论
                        CommentBean.Comments.ReplyList replyList = new CommentBean.Comments.ReplyList();
                        replyList.setContent(content);
                        replyList.setNickname("XXX");
                        replyList.setReplyNickname(comment.getReplyNickname());
                        replyList.setReplyUserId(currentUserID);
                        replyList.setUserId(comment.getPostReplyId());
                    }

                    // Runs in both branches, before the dialog is dismissed.
                    if (listener != null)
                        listener.onPosted();
                    dialog.dismiss();
                    ToastUtils.showShort("评论成功");
                }
            }
        });
    }

    /**
     * Builds a full-screen translucent dialog from view_input_comment and returns it already
     * showing. Taps on the outer container close it and report onDismiss. Taps on publish go to
     * onPublish, which must dismiss the dialog itself. When listener is null the dialog can only
     * be closed.
     */
    private static Dialog createCommentDialog(Activity activity, CharSequence hint,
                                              final ReplyInputListener listener){
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.view_input_comment);
        dialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null)
                    listener.onDismiss();
            }
        });
        final EditText inputView = (EditText) dialog.findViewById(R.id.input_comment);
        inputView.setHint(hint);
        final TextView publishView = (TextView) dialog.findViewById(R.id.btn_publish_comment);
        publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onPublish(dialog, inputView, publishView);
            }
        });

        dialog.setCancelable(true);
        dialog.show();
        // The delay gives the dialog time to lay out before the input container's screen position
        // is measured; measuring straight after show() would happen before layout. new Handler()
        // binds to the calling thread's Looper, so this method must run on a thread that has one,
        // such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    int[] location = new int[2];
                    dialog.findViewById(R.id.input_comment_container).getLocationOnScreen(location);
                    listener.onLocated(location);
                }
            }
        }, 300);

        return dialog;
    }
}

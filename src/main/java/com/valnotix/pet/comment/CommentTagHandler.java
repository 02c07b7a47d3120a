/*
 * Turns the custom commentator, receiver and content tags in reply HTML into styled, clickable
 * spans for Html.fromHtml. handleTag records where each tag opens. When the tag closes, it covers
 * that range with a TextAppearanceSpan and one of three ClickableSpan objects built in the
 * constructor. On a tap, a span reads the comment and reply stored as tags on the tapped view
 * under VIEW_COMMENT_KEY and VIEW_REPLY_KEY and passes them to the CommentClickListener. Open
 * positions are kept in one map per kind, so tags of the same name must not nest.
 */
package com.valnotix.pet.comment;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.valnotix.pet.R;
import com.valnotix.pet.comment.model.CommentBean;

import java.util.HashMap;

import org.xml.sax.XMLReader;

/**
 * 评论点击标签的处理
 */

public class CommentTagHandler implements Html.TagHandler{

    /**
     * Must match the keys bindCommentView uses when tagging each reply view; the spans read the
     * comment and reply back through them.
     */
    public static final int VIEW_COMMENT_KEY = -2016;
    public static final int VIEW_REPLY_KEY = -20162;

    public static final String TAG_COMMENTATOR = "commentator";
    public static final String TAG_RECEIVER = "receiver";
    public static final String TAG_CONTENT = "content";

    /**
     * Keys into spanStarts only; they just need to be distinct.
     */
    public static final int COMMENTATOR_SPAN_KEY = 1;
    public static final int RECEIVER_SPAN_KEY = 11;
    public static final int CONTENT_SPAN_KEY = 21;

    /**
     * 评论人和内容的点击监听器
     */
    public interface CommentClickListener {
        /**
         * 回复监听器
         */
        void onReplyClick(View view, CommentBean.Comments.ReplyList reply);

        /**
         * 评论监听器
         */
        void onCommentClick(View view, CommentBean.Comments comment);

        /**
         * 点击回复内容（楼中楼中的内容）
         */
        void onReplyTextClick(View view, CommentBean.Comments comment, CommentBean.Comments.ReplyList reply);
    }

    /**
     * Base for the three spans: it draws in the link colour without an underline, and the receiver
     * and content spans override the colour.
     */
    abstract class CommentClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) { //设置文本的颜色
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false); //取消下划线
        }

        @Override
        public abstract void onClick(View widget);
    }

    private Context context;
    private ClickableSpan commentatorSpan;
    private ClickableSpan receiverSpan;
    private ClickableSpan contentSpan;

    /**
     * Start offset of the currently open tag of each kind, keyed by the SPAN_KEY constants.
     * Opening the same tag again before it closes overwrites the earlier start.
     */
    private HashMap<Integer, Integer> spanStarts = new HashMap<>();

    /**
     * 构造函数
     * @param listener 评论人和内容的点击监听器
     */
    public CommentTagHandler(final Context context, final CommentClickListener listener){
        this.context = context;

        // Tapping the commentator's name reports the whole comment, not the individual reply.
        commentatorSpan = new CommentClickableSpan() {

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    CommentBean.Comments comment = (CommentBean.Comments) widget.getTag(VIEW_COMMENT_KEY);
                    listener.onCommentClick(widget, comment);
                }
            }
        };

        receiverSpan = new CommentClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                // A fixed opaque colour instead of the theme's link colour.
                ds.setColor(0xff436b9c);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    CommentBean.Comments.ReplyList reply = (CommentBean.Comments.ReplyList) widget.getTag(VIEW_REPLY_KEY);
                    listener.onReplyClick(widget, reply);
                }
            }
        };

        contentSpan = new CommentClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                // Reply text is drawn in opaque black.
                ds.setColor(0xff000000);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // When listener is null the tap does nothing.
                if (listener != null) {
                    CommentBean.Comments comment = (CommentBean.Comments) widget.getTag(VIEW_COMMENT_KEY);
                    CommentBean.Comments.ReplyList replyList = (CommentBean.Comments.ReplyList) widget.getTag(VIEW_REPLY_KEY);
                    listener.onReplyTextClick(widget, comment, replyList);
                }
            }
        };
    }

    //打开标签时,记录开始下标
    //关闭标签时,取结束下标并setSpan
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        // Names are compared in lower case, so tag case does not matter; any other tag is ignored
        // here.
        if (!tag.toLowerCase().equals(TAG_COMMENTATOR) &&
                !tag.toLowerCase().equals(TAG_RECEIVER) &&
                !tag.toLowerCase().equals(TAG_CONTENT))
            return;

        if (opening) {
            // The current length of the text built so far is where the tag's own text will begin.
            int start = output.length();
            if (tag.toLowerCase().equals(TAG_COMMENTATOR))
                spanStarts.put(COMMENTATOR_SPAN_KEY, start);
            else if (tag.toLowerCase().equals(TAG_RECEIVER))
                spanStarts.put(RECEIVER_SPAN_KEY, start);
            else if (tag.toLowerCase().equals(TAG_CONTENT))
                spanStarts.put(CONTENT_SPAN_KEY, start);
        } else {
            int end = output.length();
            if (tag.toLowerCase().equals(TAG_COMMENTATOR)) {
                // Unboxing throws if a closing tag arrives with no recorded opening; the strings
                // built by bindCommentView open each tag before closing it. For example, for
                // <commentator>Al</commentator> at the start, start is 0 and end is 2, so both
                // spans cover "Al".
                int start = spanStarts.get(COMMENTATOR_SPAN_KEY);
                output.setSpan(new TextAppearanceSpan(context, R.style.Comment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The span holds no per-reply data, because it reads from the tapped view's tags,
                // so one instance serves every text it is attached to.
                output.setSpan(commentatorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.toLowerCase().equals(TAG_RECEIVER)) {
                int start = spanStarts.get(RECEIVER_SPAN_KEY);
                output.setSpan(new TextAppearanceSpan(context, R.style.Comment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(receiverSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (tag.toLowerCase().equals(TAG_CONTENT)) {
                int start = spanStarts.get(CONTENT_SPAN_KEY);
                output.setSpan(new TextAppearanceSpan(context, R.style.Comment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                output.setSpan(contentSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

}

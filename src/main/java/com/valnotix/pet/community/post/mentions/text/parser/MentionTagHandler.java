/*
 * Html.TagHandler that turns custom "tag" and "user" elements, matched case-insensitively, into
 * clickable colored spans. An opening element parses its id and name attributes into a TagBean and
 * drops it as a zero-length marker at the current end of the output. The matching close finds the
 * last such marker and removes it. It then covers the text emitted in between with a ClickableSpan
 * that reports the TagBean to the listener.
 */
package com.valnotix.pet.community.post.mentions.text.parser;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.html.attributes.HtmlAttributeParser;

import java.util.Map;

import org.xml.sax.XMLReader;

public class MentionTagHandler implements Html.TagHandler {

    private static final String TAG_ELEMENT = "tag";

    private static final String USER_ELEMENT = "user";

    private static final String ID_ATTR = "id";

    public static final String NAME_ATTR = "name";

    public interface OnTagClickListener {
        void onTagClick(TagBean tagBean);
    }

    private OnTagClickListener listener;

    public MentionTagHandler(OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xml) {
        // Html.fromHtml passes only the tags it does not handle itself to this method; any other
        // unknown tag is ignored here.
        if (tag.toLowerCase().equals(TAG_ELEMENT) || tag.toLowerCase().equals(USER_ELEMENT)) {
            if (opening) {
                Map<String, String> attrs = HtmlAttributeParser.parseAttributes(tag, output, xml);
                String uid = attrs.get(ID_ATTR);//UID值
                String username = attrs.get(NAME_ATTR);//用户名
                TagBean t = new TagBean(username, uid);
                // SPAN_MARK_MARK keeps the marker's start in place while the element's text is
                // appended after it, so its start later shows where the mention began.
                output.setSpan(t, output.length(), output.length(), Spannable.SPAN_MARK_MARK);
            } else {
                applyMentionSpan(tag, output, xml);
            }
        }
    }

    private Object findLastSpan(Spanned text, Class kind) {
        Object[] spans = text.getSpans(0, text.length(), kind);
        if (spans.length == 0) return null;
        return spans[spans.length - 1];
    }

    private void applyMentionSpan(String tag, Editable output, XMLReader planeXML) {
        int where = output.length();
        Object obj = findLastSpan(output, TagBean.class);
        int start = output.getSpanStart(obj);
        output.getSpanEnd(obj);
        output.removeSpan(obj);
        // An element with no text in between gets no clickable span and only loses its marker.
        if (start != where) {
            final TagBean tagBean = (TagBean) obj;
            if (tagBean != null) {
                // The span ends at the earlier of the current end and start plus the name length
                // plus one. With start 10, name "Tom" and where 20 it ends at 14; with where 12 it
                // ends at 12.
                output.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) listener.onTagClick(tagBean);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#F07A35"));
                        ds.setUnderlineText(false);
                    }
                }, start, where < (tagBean.getName().length() + start + 1) ? where : tagBean.getName().length() + start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}

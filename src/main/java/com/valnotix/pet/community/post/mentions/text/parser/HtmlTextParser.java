/*
 * Converts post text to Spanned. Empty or null input gives an empty SpannableString; otherwise the
 * text is parsed as HTML with no image getter and with a new MentionTagHandler per call, all of
 * them sharing the one click listener.
 */
package com.valnotix.pet.community.post.mentions.text.parser;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import app.mention.format.SpanFormatter;

public class HtmlTextParser implements SpanFormatter {

    private MentionTagHandler.OnTagClickListener tagListener;

    public HtmlTextParser(MentionTagHandler.OnTagClickListener tagListener) {
        this.tagListener = tagListener;
    }

    @Override
    public Spanned toSpanned(CharSequence input) {
        return TextUtils.isEmpty(input) ? new SpannableString("") : Html.fromHtml(input.toString(), null, new MentionTagHandler(tagListener));
    }
}

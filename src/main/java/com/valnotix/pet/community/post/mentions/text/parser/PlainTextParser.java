/*
 * Wraps the input text in a SpannableString as is, with no markup parsing, as the plain
 * alternative to HtmlTextParser.
 */
package com.valnotix.pet.community.post.mentions.text.parser;

import android.text.SpannableString;
import android.text.Spanned;

import app.mention.format.SpanFormatter;

public class PlainTextParser implements SpanFormatter {
    @Override
    public Spanned toSpanned(CharSequence input) {
        return new SpannableString(input);
    }
}

// Stand-in for AndroidUtilCode's SpanUtils (the served 1.30.7 build needs androidx at run time): builds
// styled text piece by piece; a setter styles the piece appended last.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

public final class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private CharSequence mText;
    private ClickableSpan mClickSpan;

    public SpanUtils append(CharSequence text) {
        applyLast();
        mText = text;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        return mBuilder;
    }

    private void applyLast() {
        if (mText == null) return;
        int start = mBuilder.length();
        mBuilder.append(mText);
        if (mClickSpan != null) mBuilder.setSpan(mClickSpan, start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mText = null;
        mClickSpan = null;
    }
}

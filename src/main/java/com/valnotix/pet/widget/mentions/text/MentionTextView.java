/*
 * TextView that remembers the raw text passed to setText but displays a converted form. When a
 * SpanFormatter is set and the text is non-empty, the text is turned into spanned text. The result
 * then passes through parseText, a subclass hook that returns its input unchanged here. The
 * converter applies only to later setText calls; text already showing is not converted again.
 */
package com.valnotix.pet.widget.mentions.text;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.mention.format.SpanFormatter;

/**
 * 支持通过解析转换器处理显示文本的TextView
 */
@SuppressLint("AppCompatCustomView")
public class MentionTextView extends TextView {

    private CharSequence text;
    private SpanFormatter parserConverter;

    public MentionTextView(Context context) {
        this(context, null);
    }

    public MentionTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MentionTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The unconverted input is stored first, so getOriginalText returns it rather than the
        // spanned result.
        this.text = text;
        text = !TextUtils.isEmpty(text) && parserConverter != null ? parserConverter.toSpanned(text) : text;
        super.setText(parseText(text), type);
    }

    /**
     * Override point for further processing after span conversion; the default passes the text
     * through as is.
     */
    public CharSequence parseText(CharSequence text) {
        return text;
    }

    public void setParserConverter(SpanFormatter parserConverter) {
        this.parserConverter = parserConverter;
    }

    public CharSequence getOriginalText() {
        return text;
    }
}

package com.valnotix.pet.widget.im.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import app.util.UiUtils;

/**
 * A TextView for chat text: emoji tokens such as "[微笑]" are shown as their icons.
 */
public class GifTextView extends AppCompatTextView {

    public GifTextView(Context context) {
        super(context);
    }

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows content with its emoji tokens as icons; with emoji false the text is shown as it is.
     * handler is the UI-thread handler of the list the view sits in.
     */
    public void setSpanText(Handler handler, String content, boolean emoji) {
        if (content == null) {
            setText("");
        } else if (emoji) {
            setText(UiUtils.addEmojiSpans(getContext(), this, content));
        } else {
            setText(content);
        }
    }

    public void setContentText(Handler handler, String content, boolean emoji) {
        setSpanText(handler, content, emoji);
    }
}

/*
 * A TextView that reports a touch as consumed only when clickable spans lie within the current
 * selection.
 */
package com.valnotix.pet.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class AutoLinkTextView extends TextView {


    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context) {
        super(context);
    }

    /**
     * 不改变跳转
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // The super call has already handled the event; the return value then depends only on
        // whether ClickableSpan objects cover the selection range, and false lets the event go on
        // to parent views.
        SpannableString spannableString = new SpannableString(getText());
        ClickableSpan[] list = spannableString.getSpans(getSelectionStart(),getSelectionEnd(),ClickableSpan.class);
        if (list.length != 0){
            return true;
        }
        return false;
    }
}

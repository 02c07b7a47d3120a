/*
 * Turns taps on clickable spans in a TextView into clicks, with a background highlight while the
 * finger is down. On ACTION_DOWN it maps the touch to a text offset, stores the spans found there
 * in clickableSpans, and selects and highlights the first one. ACTION_UP fires that stored span's
 * onClick and clears the selection and highlight, and any other action except MOVE just removes
 * the highlight. Every event is then passed on to Touch.onTouchEvent so the view can still scroll.
 */
package com.valnotix.pet.widget.comment;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableSpanMovementMethod extends BaseMovementMethod {

    private static final int TRANSPARENT_COLOR = android.R.color.transparent;

    /**
     * An ARGB color value, not a resource ID, because it is handed straight to
     * BackgroundColorSpan.
     */
    private int highlightColor;

    private int extraValue;
    private BackgroundColorSpan highlightSpan;
    /**
     * Filled on ACTION_DOWN and read on ACTION_UP, so the click goes to the span under the first
     * touch, not to where the finger is lifted. UP relies on a DOWN earlier in the same gesture.
     */
    private ClickableSpan[] clickableSpans;

    public ClickableSpanMovementMethod(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public ClickableSpanMovementMethod(int highlightColor, int extraValue) {
        this.extraValue = extraValue;
        this.highlightColor = highlightColor;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates by removing the padding and then
                // adding the scroll. Example: x 120 with left padding 20 and scrollX 0 gives 100.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();

                x += textView.getScrollX();
                y += textView.getScrollY();

                Layout layout = textView.getLayout();

                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                clickableSpans = spannable.getSpans(off, off, ClickableSpan.class);
                if (clickableSpans.length > 0) {
                    // Only the first span returned at the offset is selected, highlighted and
                    // later clicked.
                    Selection.setSelection(spannable,
                            spannable.getSpanStart(clickableSpans[0]),
                            spannable.getSpanEnd(clickableSpans[0]));

                    highlightSpan = new BackgroundColorSpan(highlightColor);
                    spannable.setSpan(highlightSpan,
                            spannable.getSpanStart(clickableSpans[0]),
                            spannable.getSpanEnd(clickableSpans[0]),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    //If there are no links, quickly clear the background
                    textView.setBackgroundResource(TRANSPARENT_COLOR);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //Moves keep the current highlight
                break;
            case MotionEvent.ACTION_UP:
                //When the finger or stylus leaves the View, fire the click and clear the highlight
                if (clickableSpans.length > 0) {
                    clickableSpans[0].onClick(textView);

                    if (highlightSpan != null) {
                        spannable.removeSpan(highlightSpan);
                    }
                }
                Selection.removeSelection(spannable);
                //After clearing the Span, the background color is cleared as well
                textView.setBackgroundResource(TRANSPARENT_COLOR);
                break;
            default:
                if (highlightSpan != null) {
                    spannable.removeSpan(highlightSpan);
                }
                textView.setBackgroundResource(TRANSPARENT_COLOR);
                break;
        }
        return Touch.onTouchEvent(textView, spannable, event);
    }
}

/*
 * Gives the image pressed feedback: a grey tint goes on at ACTION_DOWN and comes off at ACTION_UP
 * or ACTION_CANCEL, while clicks and all other touch handling stay with AppCompatImageView.
 */
package com.valnotix.pet.widget.multimageview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An ImageView that greys its picture while it is pressed, as touch feedback in the image grid.
 */
public class ColorFilterImageView extends AppCompatImageView {

    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // MULTIPLY by grey scales each colour channel to roughly half, so the whole
                // picture darkens and white turns grey.
                setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}

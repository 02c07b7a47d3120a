/*
 * Measures to the full offered width and derives the height from the drawable's aspect ratio. When
 * there is no usable drawable, or the width is unbounded, it falls back to normal ImageView
 * measuring. Setting a new drawable forces that measure to run again.
 */
package com.valnotix.pet.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

/**
 * An ImageView that shows its picture at the full width it is given, with the height that keeps
 * the picture's proportions.
 */
public class ShowMaxImageView extends AppCompatImageView {

    public ShowMaxImageView(Context context) {
        super(context);
        setAdjustViewBounds(true);
    }

    public ShowMaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    public ShowMaxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdjustViewBounds(true);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Asks for a new layout so onMeasure recomputes the height from the new drawable's
        // proportions.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // A drawable without a positive intrinsic size gives no ratio, and an UNSPECIFIED width
        // gives no size to scale, so the stock measure is used.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is not consulted. The result rounds up: width 1080 with a 400x300
        // drawable gives 810, and width 1081 gives 810.75, so 811.
        int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
        setMeasuredDimension(width, height);
    }
}

/*
 * Draws count dots centred in both directions, with the dot at current darker. Both setters
 * invalidate, so the next draw shows the change. The view takes whatever size its layout gives it.
 */
package com.valnotix.pet.widget.im.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under the emoji pages: initIndicator(count) sets how many, setCurrent(index)
 * marks the page shown.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initIndicator(int count) {
        this.count = count;
        this.current = 0;
        invalidate();
    }

    public void setCurrent(int index) {
        // The index is not range-checked, so an index outside 0 to count-1 marks no dot.
        this.current = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // These values convert dp to pixels with the screen density.
        float radius = 3 * density;
        float gap = 10 * density;
        float total = (count - 1) * gap;
        // For example, 3 dots at density 2 in a 200 px width give a 20 px gap and a 40 px span. x
        // starts at 80, so the dots sit at 80, 100 and 120.
        float x = getWidth() / 2f - total / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#888888") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(x + i * gap, y, radius, paint);
        }
    }
}

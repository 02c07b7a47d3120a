/*
 * Holds min, max, value and text, which setValues sets together before redrawing. onDraw paints
 * the full track, then an arc whose sweep is the clamped fraction, then the label centred on the
 * view. Stroke width and text size are set once from the screen density.
 */
package com.valnotix.pet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270-degree gauge: a grey track open at the bottom, filled in blue for value's share of
 * min..max, with value and text (its unit) written in the middle.
 */
public class MyArcView extends View {

    /**
     * Angles run clockwise from 3 o'clock, so the arc starts at 135 (lower left) and sweeps 270
     * degrees to lower right, leaving a 90-degree gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int min;
    private int max = 100;
    private int value;
    private String text = "";

    public MyArcView(Context context) {
        this(context, null);
    }

    public MyArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(10 * density);
        progressPaint.setColor(Color.parseColor("#26B6EB"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * density);
    }

    /**
     * Shows value on a scale from min to max; values outside are drawn at the nearer end.
     */
    public void setValues(int min, int max, int value, String text) {
        this.min = min;
        this.max = max;
        this.value = value;
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // The stroke is subtracted so half of it on each side still fits inside the view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // Value is clamped to min..max, and a max not above min gives 0 instead of dividing by
        // zero: min 0, max 200 and value 50 give 0.25, a 67.5-degree sweep.
        float fraction = max > min ? (float) (Math.max(min, Math.min(max, value)) - min) / (max - min) : 0f;
        if (fraction > 0) {
            canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * fraction, false, progressPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shows value unclamped; ascent is negative, so subtracting half of ascent plus descent
        // centres the text on cy.
        canvas.drawText(value + text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}

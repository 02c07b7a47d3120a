/*
 * Draws a circular gauge: a ring, a translucent blue fill clipped to the circle up to the level
 * from setValue, and the whole-number percentage in the middle. The fill's top is a sine wave
 * whose phase onDraw advances before scheduling the next frame, so it keeps animating only while
 * the value lies strictly between 0 and 100.
 */
package com.valnotix.pet.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator filled with water up to the percentage set, its surface a moving
 * wave, and the percentage written in the middle.
 */
public class WaveProgress extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    private float value;
    private float phase;

    public WaveProgress(Context context) {
        this(context, null);
    }

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(Color.parseColor("#26B6EB"));
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#8026B6EB"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
    }

    /**
     * Percentage done, 0 to 100; other values are drawn at the nearer end.
     */
    public void setValue(float percent) {
        this.value = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Shrinking by the stroke width keeps the ring inside the view; a view without size draws
        // nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - circlePaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Only the water is clipped to the circle; the ring and text are drawn after
        // restoreToCount, outside the clip.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        // 0 puts the water line at the circle's bottom, 100 at its top: radius 100 and value 25
        // give cy + 100 - 50 = cy + 50.
        float level = cy + radius - 2 * radius * value / 100f;
        float amplitude = value > 0 && value < 100 ? radius / 12f : 0f;
        // One wave period spans the diameter, sampled every 2 pixels by the loop below.
        float waveLength = 2 * radius;
        wavePath.reset();
        wavePath.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 2) {
            double angle = 2 * Math.PI * (x - cx + radius) / waveLength + phase;
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + radius, cy + radius);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
        canvas.restoreToCount(save);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the text vertically on cy; the cast
        // truncates, so 99.9 shows as 99%.
        canvas.drawText((int) value + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        if (amplitude > 0) {
            phase += 0.15f;
            postInvalidateDelayed(30);
        }
    }
}

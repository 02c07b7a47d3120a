package android.simple.toolbox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * <pre>
 *  completes the in-tree copy of the simple toolbox widgets: an image view with a round
 *  red mark in its top right corner that shows a short text, such as an unread count.
 *  no mark is drawn while the corner text is empty.
 * </pre>
 */

public class CornerImageView extends AppCompatImageView
{

    private String cornerText;

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerImageView(Context context)
    {
        this(context, null);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        markPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCornerText(String cornerText)
    {
        this.cornerText = cornerText;
        invalidate();
    }

    public String getCornerText()
    {
        return cornerText;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(cornerText))
        {
            return;
        }
        // the mark takes a third of the smaller side
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, markPaint);
        textPaint.setTextSize(radius * 1.2f);
        canvas.drawText(cornerText, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}

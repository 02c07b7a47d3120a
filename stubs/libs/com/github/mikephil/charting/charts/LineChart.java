// Stand-in for MPAndroidChart's LineChart (not served here): holds a LineData and draws it as
// simple lines with circles, optional grid, border and labels; a tap highlights the nearest value
// and draws the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the data itself in onDraw: first the axes, then each data set, then the highlight lines,
 * the description and the markers. The library draws a legend, a right axis and labels on the left
 * axis. This stub draws none of them: getLegend and getAxisRight return objects that drawing never
 * reads, and the left axis gives only grid lines and its axis line.
 */
public class LineChart extends View {

    protected LineData mData;
    protected Highlight[] mIndicesToHighlight;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected MarkerView mMarker;
    protected boolean mDrawMarkers = true;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
    }

    public LineData getLineData() {
        return mData;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /** The stand-in neither drags nor scales; the flags are kept. */
    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mAnimator.animateXY(durationMillisX, durationMillisY);
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(MarkerView marker) {
        this.mMarker = marker;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{xPixel(high.getX()), yPixel(high.getY())};
    }

    private float xPixel(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (xMax == xMin ? 0.5f : (x - xMin) / (xMax - xMin)) * r.width();
    }

    private float yPixel(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (yMax == yMin ? 0.5f : (y - yMin) / (yMax - yMin)) * r.height() * mAnimator.getPhaseY();
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i).getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private void calcMinMax() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (axisLeft.isAxisMinCustom()) {
            yMin = axisLeft.getAxisMinimum();
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 10 * getResources().getDisplayMetrics().density;
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        calcMinMax();
        float bottomPad = xAxis.isDrawLabelsEnabled() ? pad + paint.getTextSize() * 1.5f : pad;
        mViewPortHandler.restrainViewPort(pad, pad, getWidth() - pad, getHeight() - bottomPad);
        RectF r = mViewPortHandler.getContentRect();
        drawAxes(canvas, r);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i));
        }
        drawHighlights(canvas, r);
        if (description != null && description.getText() != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - pad, getHeight() - pad / 2, paint);
        }
        drawMarkers(canvas);
    }

    private void drawAxes(Canvas canvas, RectF r) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.LTGRAY);
        int count = Math.max(xAxis.getLabelCount(), 2);
        for (int i = 0; i < count; i++) {
            float x = xMin + (xMax - xMin) * i / (count - 1);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(xPixel(x), r.top, xPixel(x), r.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(Math.round(x)), xPixel(x), r.bottom + paint.getTextSize() * 1.3f, paint);
                paint.setStyle(Paint.Style.STROKE);
            }
        }
        if (axisLeft.isDrawGridLinesEnabled()) {
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float y = r.top + r.height() * i / (axisLeft.getLabelCount() - 1);
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
        }
        paint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);
        }
        if (drawBorders) {
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            canvas.drawRect(r, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int shown = (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
        // In this stub, CUBIC_BEZIER puts both control points of each segment at the x midpoint
        // between two entries. That is how the library draws its HORIZONTAL_BEZIER mode, while the
        // library's CUBIC_BEZIER shapes each curve with the data set's cubic intensity.
        boolean cubic = set instanceof LineDataSet && ((LineDataSet) set).getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPixel(e.getX());
            float y = yPixel(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (cubic) {
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        if (set.getLineWidth() > 0) {
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float density = getResources().getDisplayMetrics().density;
        boolean drawValues = !(set instanceof LineDataSet) || ((LineDataSet) set).isDrawValuesEnabled();
        for (int i = 0; i < shown; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = xPixel(e.getX());
            float y = yPixel(e.getY());
            if (set.getCircleRadius() > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2, paint);
                }
            }
            if (drawValues) {
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(e.getY()), x, y - set.getCircleRadius() * density - 4, paint);
            }
        }
    }

    private void drawHighlights(Canvas canvas, RectF r) {
        if (!valuesToHighlight()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (!(set instanceof LineDataSet)) {
                continue;
            }
            LineDataSet lineSet = (LineDataSet) set;
            paint.setColor(lineSet.getHighLightColor());
            float[] pos = getMarkerPosition(h);
            canvas.drawLine(pos[0], r.top, pos[0], r.bottom, paint);
            if (lineSet.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(r.left, pos[1], r.right, pos[1], paint);
            }
        }
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !isDrawMarkersEnabled() || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(highlight);
            float[] pos = getMarkerPosition(highlight);
            if (e == null || !mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /** A tap highlights the value nearest to it along x; a tap on the highlighted value clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasEntries()) {
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Highlight nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float distance = Math.abs(xPixel(e.getX()) - event.getX()) + Math.abs(yPixel(e.getY()) - event.getY()) / 4;
                if (distance < best) {
                    best = distance;
                    nearest = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        if (valuesToHighlight() && nearest != null && mIndicesToHighlight[0].getX() == nearest.getX()
                && mIndicesToHighlight[0].getDataSetIndex() == nearest.getDataSetIndex()) {
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = nearest == null ? null : new Highlight[]{nearest};
        }
        invalidate();
        return true;
    }
}

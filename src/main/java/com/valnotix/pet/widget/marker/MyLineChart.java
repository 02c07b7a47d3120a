/*
 * Line chart that draws a DetailsMarkerView, held through a weak reference, in place of the
 * library's own marker drawing. setDetailsMarkerView must be called before the chart draws,
 * because drawMarkers and isMarkerAllNull read the reference directly. For each current highlight,
 * drawMarkers looks up the entry and skips it if it lies beyond the animated part of the line or
 * outside the viewport. Otherwise it refreshes the marker's content for that entry and draws the
 * marker at the highlight position.
 */
package com.valnotix.pet.widget.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.lang.ref.WeakReference;

/**
 * 增加焦点绘制方法
 */
public class MyLineChart extends LineChart {

    /**
     * Because the reference is weak, the chart does not keep the marker alive; once it is
     * collected, no markers are drawn.
     */
    private WeakReference<DetailsMarkerView> mDetailsReference;

    /**
     * Returns true once the registered marker has been garbage-collected.
     */
    public boolean isMarkerAllNull() {
        return mDetailsReference.get() == null;
    }

    public void setDetailsMarkerView(DetailsMarkerView detailsMarker) {
        mDetailsReference = new WeakReference<>(detailsMarker);
    }

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 拓展绘制自定义细节视图
     *
     * @param canvas 画布
     */
    @Override
    protected void drawMarkers(Canvas canvas) {

        // Read once per draw pass, so every highlight in this pass uses the same marker instance.
        DetailsMarkerView detailsMarkerView = mDetailsReference.get();

        // if there is no marker view or drawing marker is disabled
        if (detailsMarkerView == null ||
                !isDrawMarkersEnabled() ||
                !valuesToHighlight()) {
            return;
        }

        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            Highlight highlight = mIndicesToHighlight[i];

            ILineDataSet dataSetByIndex = ((LineData) mData).getDataSetByIndex(highlight.getDataSetIndex());
            Entry entry = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            int entryIndex = dataSetByIndex.getEntryIndex(entry);
            // Hides markers ahead of the animation; with 10 entries and phaseX 0.5, entries with
            // an index above 5 are skipped.
            if (entry == null || entryIndex > dataSetByIndex.getEntryCount() * mAnimator.getPhaseX())
                continue;

            // Gives the pixel position of the highlighted value; the bounds check below uses it.
            float[] pos = getMarkerPosition(highlight);

            LineDataSet lineDataSet = (LineDataSet) getLineData().getDataSetByIndex(highlight.getDataSetIndex());

            // check bounds
            if (!mViewPortHandler.isInBounds(pos[0], pos[1]))
                continue;

            // draw the marker
            lineDataSet.getColor();
            // Content is refreshed right before each draw because one marker view is reused for
            // every highlight.
            detailsMarkerView.refreshContent(entry, highlight);

            detailsMarkerView.draw(canvas, pos[0], pos[1]);
        }
    }

}

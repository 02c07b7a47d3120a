package com.valnotix.pet.widget.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.m_2;

import fk.d_2;

import fm.e_2;

import java.lang.ref.WeakReference;

/**
 * 增加焦点绘制方法
 */
public class MyLineChart extends LineChart {

    /**
     * The marker is held weakly, so the chart does not keep it alive. Once it is collected,
     * drawMarkers draws nothing.
     */
    private WeakReference<DetailsMarkerView> mDetailsReference;

    /**
     * The reference is created only in setDetailsMarkerView. Call that first, or this throws
     * NullPointerException.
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

        // Needs setDetailsMarkerView to have been called, as isMarkerAllNull does.
        DetailsMarkerView detailsMarkerView = mDetailsReference.get();

        // if there is no marker view or drawing marker is disabled
        if (detailsMarkerView == null ||
                !isDrawMarkersEnabled() ||
                !valuesToHighlight()) {
            return;
        }

        // One marker view serves every highlight. Its content is refreshed right before each draw,
        // so each position shows its own entry.
        for (int i = 0; i < mIndicesToHighlight.length; i++) {

            d_2 highlight = mIndicesToHighlight[i];

            e_2 dataSetByIndex = ((m_2) mData).a(highlight.f());
            Entry entry = mData.a(mIndicesToHighlight[i]);
            int entryIndex = dataSetByIndex.h(entry);
            // Highlights with no matching entry are skipped.
            if (entry == null || entryIndex > dataSetByIndex.M() * mAnimator.b())
                continue;

            float[] pos = getMarkerPosition(highlight);

            // Assumes the data set at this index is a LineDataSet. Any other type throws
            // ClassCastException.
            LineDataSet lineDataSet = (LineDataSet) getLineData().a(highlight.f());

            // check bounds
            if (!mViewPortHandler.h(pos[0], pos[1]))
                continue;

            // draw the marker
            lineDataSet.d();
            detailsMarkerView.refreshContent(entry, highlight);

            detailsMarkerView.draw(canvas, pos[0], pos[1]);
        }
    }

}

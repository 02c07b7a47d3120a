/*
 * Shows a highlighted chart point's y value as a weight in kilograms, or a no-data message when y
 * is 0, and places itself centered above the point.
 */
package com.valnotix.pet.widget.marker;

import android.content.Context;
import android.widget.TextView;

import com.valnotix.pet.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

/**
 * 绘制Marker的View
 */
public class DetailsMarkerView extends MarkerView {

    private TextView mTvWeight;

    public DetailsMarkerView(Context context) {
        super(context, R.layout.item_chart_des_marker);
        // The text view comes from the layout inflated by the super constructor, so the lookup
        // must follow it.
        mTvWeight = (TextView) findViewById(R.id.txt_weight);
    }

    /**
     * Builds prefix + value + unit, e.g. value 5.5 with prefix "" gives "5.5公斤".
     */
    public String concat(float value, String prefix) {
        StringBuffer test = new StringBuffer();
        test.append(prefix);
        test.append(value);
        test.append("公斤");
        return test.toString();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        try {
            // A y of exactly 0 is treated as a missing measurement.
            if(e.getY() ==0 ){
                mTvWeight.setText("暂无数据");
            }else {
                mTvWeight.setText(concat(e.getY(), ""));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        super.refreshContent(e,highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height so the bottom-center sits on the
        // point; a 100×40 view gets (-50, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}

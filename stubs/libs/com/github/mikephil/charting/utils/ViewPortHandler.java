// Stand-in for MPAndroidChart's ViewPortHandler (not served here): the area of the chart view the
// data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF contentRect = new RectF();

    public void restrainViewPort(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public boolean isInBounds(float x, float y) {
        return x >= contentRect.left - 1 && x <= contentRect.right + 1
                && y >= contentRect.top - 1 && y <= contentRect.bottom + 1;
    }
}

// Stand-in for MPAndroidChart's ChartAnimator (not served here): the share of the data drawn
// while the chart animates in (phase 0 to 1 along x and y).
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisX);
        x.addUpdateListener(animation -> phaseX = (float) animation.getAnimatedValue());
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillisY);
        y.addUpdateListener(animation -> phaseY = (float) animation.getAnimatedValue());
        (durationMillisX > durationMillisY ? x : y).addUpdateListener(listener);
        x.start();
        y.start();
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }
}

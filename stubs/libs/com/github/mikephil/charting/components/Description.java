// Stand-in for MPAndroidChart's Description (not served here): the text drawn in the chart's
// lower right corner.
package com.github.mikephil.charting.components;

public class Description {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

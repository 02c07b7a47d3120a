/*
 * CardView that scales its children with AutoLayout. Children inflated from XML get
 * AutoFrameLayout layout params, which carry scaling info read from their attributes. Each measure
 * pass first lets the helper resize the children from that info.
 */
package com.valnotix.pet.widget.autolayout;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.zhy.autolayout.AutoFrameLayout;

import com.zhy.autolayout.utils.AutoLayoutHelper;

public class AutoCardView extends CardView{
    /**
     * Bound to this view; it walks the children's params on every measure.
     */
    private final AutoLayoutHelper autoLayoutHelper = new AutoLayoutHelper(this);

    public AutoCardView(Context context) {
        super(context);

    }

    public AutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public AutoFrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new AutoFrameLayout.LayoutParams(getContext(),attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Skipped in the layout editor preview. The adjustment has to come before super.onMeasure,
        // or the children would be measured with their unscaled sizes.
        if (!isInEditMode())
            autoLayoutHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



}

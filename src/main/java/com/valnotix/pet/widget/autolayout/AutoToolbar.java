/*
 * Toolbar that scales its children with AutoLayout. Children inflated from XML get the nested
 * LayoutParams, which read scaling info from their attributes. Before the toolbar measures, each
 * measure pass lets the helper resize those children from that info. Layout itself is left
 * entirely to Toolbar.
 */
package com.valnotix.pet.widget.autolayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AutoToolbar extends Toolbar {

    private com.zhy.autolayout.utils.AutoLayoutHelper autoLayoutHelper = new com.zhy.autolayout.utils.AutoLayoutHelper(this);
    /**
     * Gives the same result as generateLayoutParams: nested params built from the given
     * attributes.
     */
    public Toolbar.LayoutParams a(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    public Toolbar.LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        // Overridden so XML children get params that implement AutoLayoutParams, which the helper
        // reads in onMeasure.
        return createLayoutParams(attrs);
    }

    public AutoToolbar(Context context) {
        super(context);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Skipped in editor preview. It must run before super.onMeasure so the scaled sizes are
        // the ones measured.
        if (!isInEditMode())
            autoLayoutHelper.adjustChildren();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }


    /**
     * create the layoutParams with the attributeSet
     */
    public LayoutParams createLayoutParams(AttributeSet attrs)
    {
        return new LayoutParams(getContext(),attrs);
    }

    /**
     * Holds the scaling info the helper reads. Only the attribute-based constructor fills it;
     * params made by the other constructors return null from getAutoLayoutInfo.
     */
    public static class LayoutParams extends Toolbar.LayoutParams implements    com.zhy.autolayout.utils.AutoLayoutHelper.AutoLayoutParams
    {
        private com.zhy.autolayout.AutoLayoutInfo autoLayoutInfo;

        public LayoutParams(int width, int height)
        {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
            autoLayoutInfo = com.zhy.autolayout.utils.AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }


        public LayoutParams(ViewGroup.LayoutParams source)
        {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source)
        {
            super(source);
        }



        @Override
        public com.zhy.autolayout.AutoLayoutInfo getAutoLayoutInfo()
        {
            return autoLayoutInfo;
        }


    }

}

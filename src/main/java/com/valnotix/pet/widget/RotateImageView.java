package com.valnotix.pet.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * An ImageView that can spin about its centre, as a busy indicator.
 */
public class RotateImageView extends AppCompatImageView {

    private RotateAnimation rotation;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * true starts spinning (one turn a second, until told otherwise), false stops it and puts the
     * image back upright.
     */
    public void stopRotate(boolean rotate) {
        if (rotate) {
            if (rotation == null) {
                rotation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotation.setDuration(1000);
                rotation.setRepeatCount(Animation.INFINITE);
                rotation.setInterpolator(new LinearInterpolator());
            }
            startAnimation(rotation);
        } else {
            clearAnimation();
        }
    }
}

package com.valnotix.pet.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

/**
 * Shrinks the logo of the login screens while the soft keyboard is open and brings it back when
 * the keyboard closes. Both animations take 300 ms, like the content moves beside them.
 */
public class LogoAnimUtils {

    private static final long DURATION = 300;

    private LogoAnimUtils() {
    }

    /**
     * Scales the logo from full size to scale, about its bottom centre, and moves it up by dist
     * pixels.
     */
    public static void animateLogo(ImageView logo, float scale, int dist) {
        logo.setPivotY(logo.getHeight());
        logo.setPivotX(logo.getWidth() / 2f);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(logo, "scaleX", 1.0f, scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(logo, "scaleY", 1.0f, scale);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(logo, "translationY", 0.0f, -dist);
        set.play(translationY).with(scaleX).with(scaleY);
        set.setDuration(DURATION);
        set.start();
    }

    /**
     * Scales the logo from scale back to full size and moves it back to where it was.
     */
    public static void animateLogo(ImageView logo, float scale) {
        logo.setPivotY(logo.getHeight());
        logo.setPivotX(logo.getWidth() / 2f);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(logo, "scaleX", scale, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(logo, "scaleY", scale, 1.0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(logo, "translationY", logo.getTranslationY(), 0);
        set.play(translationY).with(scaleX).with(scaleY);
        set.setDuration(DURATION);
        set.start();
    }

    public static void zoomIn(ImageView logo, float scale, int dist) {
        animateLogo(logo, scale, dist);
    }

    public static void scaleDown(ImageView logo, float scale, int dist) {
        animateLogo(logo, scale, dist);
    }

    public static void shrink(ImageView logo, float scale, int dist) {
        animateLogo(logo, scale, dist);
    }

    public static void zoomOut(ImageView logo, float scale) {
        animateLogo(logo, scale);
    }

    public static void scaleUp(ImageView logo, float scale) {
        animateLogo(logo, scale);
    }

    public static void restore(ImageView logo, float scale) {
        animateLogo(logo, scale);
    }
}

package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.view.View;

public class BGASwipeBackHelper {
    private BGASwipeBackLayout c;
    private Activity a;
    private Delegate b;

    public BGASwipeBackHelper(Activity activity, Delegate callback) {
        a = activity;
        b = callback;
        g();
    }

    /**
     * The layout exists only when the callback's a() returns true; otherwise c stays null and
     * every setter below does nothing.
     */
    private void g() {
        if (b.a()) {
            c = new BGASwipeBackLayout(a);
            c.attachToActivity(a);
            c.setPanelSlideListener(new BGASwipeBackLayout.PanelSlideListener() {
                @Override
                public void onPanelOpened(View panel) {
                    BGASwipeBackHelper.this.b.c();
                }

                @Override
                public void onPanelSlide(View view, float slideOffset) {
                    // Nearly fully slid back: run the package helper on the activity
                    if (slideOffset < 0.03) {
                        KeyboardUtil.a(BGASwipeBackHelper.this.a);
                    }
                    // The offset is forwarded on every slide event, after the check above.
                    BGASwipeBackHelper.this.b.a(slideOffset);
                }

                @Override
                public void onPanelClosed(View view) {
                    BGASwipeBackHelper.this.b.b();
                }
            });
        }
    }

    /**
     * Setters return this for chaining and are no-ops when swipe back is off.
     */
    public BGASwipeBackHelper a(boolean enable) {
        if (c != null) {
            c.setSwipeBackEnable(enable);
        }
        return this;
    }

    public BGASwipeBackHelper b(boolean onlyTrackingLeftEdge) {
        if (c != null) {
            c.setIsOnlyTrackingLeftEdge(onlyTrackingLeftEdge);
        }
        return this;
    }

    public BGASwipeBackHelper c(boolean isWeChatStyle) {
        if (c != null) {
            c.setIsWeChatStyle(isWeChatStyle);
        }
        return this;
    }

    /**
     * An int argument picks this overload, so a(1) sets a shadow resource, not a threshold; pass a
     * float such as a(1f) for that.
     */
    public BGASwipeBackHelper a(@DrawableRes int shadowResId) {
        if (c != null) {
            c.setShadowResId(shadowResId);
        }
        return this;
    }

    public BGASwipeBackHelper d(boolean isNeedShowShadow) {
        if (c != null) {
            c.setIsNeedShowShadow(isNeedShowShadow);
        }
        return this;
    }

    public BGASwipeBackHelper e(boolean isShadowAlphaGradient) {
        if (c != null) {
            c.setIsShadowAlphaGradient(isShadowAlphaGradient);
        }
        return this;
    }

    /**
     * Threshold is expected between 0 and 1.
     */
    public BGASwipeBackHelper a(@FloatRange(from = 0.0d, to = 1.0d) float threshold) {
        if (c != null) {
            c.setSwipeBackThreshold(threshold);
        }
        return this;
    }

    /**
     * False whenever swipe back is off.
     */
    public boolean a() {
        return c != null ? c.isSliding() : false;
    }

    /**
     * overridePendingTransition applies to the start or finish just made, so these three must
     * follow that call, as in the methods below.
     */
    public void b() {
        a(a);
    }

    public void c() {
        b(a);
    }

    public void d() {
        c(a);
    }

    public static void a(Activity activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    public static void b(Activity activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    public static void c(Activity activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_swipeback_enter, R.anim.bga_sbl_activity_swipeback_exit);
    }

    /**
     * Starts the target with the forward animation, then finishes this activity.
     */
    public void a(Class<?> activityClass) {
        b(activityClass);
        a.finish();
    }

    public void b(Class<?> activityClass) {
        KeyboardUtil.a(a);
        a.startActivity(new Intent(a, activityClass));
        b();
    }

    public void a(Class<?> activityClass, int requestCode) {
        a(new Intent(a, activityClass), requestCode);
    }

    public void a(Intent intent) {
        b(intent);
        a.finish();
    }

    public void b(Intent intent) {
        KeyboardUtil.a(a);
        a.startActivity(intent);
        b();
    }

    public void a(Intent intent, int requestCode) {
        KeyboardUtil.a(a);
        a.startActivityForResult(intent, requestCode);
        b();
    }

    /**
     * Finishes with the backward animation; f() does the same with the swipe-back animation.
     */
    public void e() {
        KeyboardUtil.a(a);
        a.finish();
        c();
    }

    public void f() {
        KeyboardUtil.a(a);
        a.finish();
        d();
    }

    /**
     * Starts the target and finishes this one, using the swipe-back animation for both.
     */
    public void c(Class<?> activityClass) {
        KeyboardUtil.a(a);
        a.startActivity(new Intent(a, activityClass));
        a.finish();
        c();
    }

    /**
     * a() decides whether the swipe layout is built; a(float) gets each slide offset.
     */
    public interface Delegate {

        boolean a();

        void b();

        void a(float slideOffset);

        void c();
    }
}

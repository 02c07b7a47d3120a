/*
 * Wires an activity to a swipe-back layout and gives it matching navigation calls. The constructor
 * asks the Delegate whether swipe-back is supported and, if it is, builds the layout, attaches it
 * to the activity and turns its panel events into Delegate callbacks. Each setter forwards to that
 * layout when it exists. The forward, backward and swipe-back methods call
 * KeyboardUtil.closeKeyboard, start or finish an activity, and then apply one of three transition
 * pairs through overridePendingTransition.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.view.View;

public class BGASwipeBackHelper {
    /**
     * Null when the delegate turned swipe-back off; isSliding() then reports false instead of
     * asking the layout.
     */
    private BGASwipeBackLayout mSwipeBackLayout;
    private Activity mActivity;
    private Delegate mDelegate;

    public BGASwipeBackHelper(Activity activity, Delegate callback) {
        mActivity = activity;
        mDelegate = callback;
        // Both fields are assigned before this call because it reads mDelegate and passes
        // mActivity to the new layout; running it first would hand them nulls.
        initSwipeBackFinish();
    }

    /**
     * The layout exists only when the delegate's isSupportSwipeBack() returns true; otherwise
     * mSwipeBackLayout stays null and every setter below does nothing.
     */
    private void initSwipeBackFinish() {
        if (mDelegate.isSupportSwipeBack()) {
            mSwipeBackLayout = new BGASwipeBackLayout(mActivity);
            mSwipeBackLayout.attachToActivity(mActivity);
            // Maps the three panel events onto the Delegate: opened becomes
            // onSwipeBackLayoutExecuted, each slide step is forwarded with its offset, and closed
            // becomes onSwipeBackLayoutCancel.
            mSwipeBackLayout.setPanelSlideListener(new BGASwipeBackLayout.PanelSlideListener() {
                @Override
                public void onPanelOpened(View panel) {
                    BGASwipeBackHelper.this.mDelegate.onSwipeBackLayoutExecuted();
                }

                @Override
                public void onPanelSlide(View view, float slideOffset) {
                    // Nearly fully slid back: run the package helper on the activity
                    if (slideOffset < 0.03) {
                        // Runs only for offsets below 0.03, for example 0.02 but not 0.05; the
                        // Delegate still gets every offset on the next line whether or not this
                        // ran.
                        KeyboardUtil.closeKeyboard(BGASwipeBackHelper.this.mActivity);
                    }
                    BGASwipeBackHelper.this.mDelegate.onSwipeBackLayoutSlide(slideOffset);
                }

                @Override
                public void onPanelClosed(View view) {
                    BGASwipeBackHelper.this.mDelegate.onSwipeBackLayoutCancel();
                }
            });
        }
    }

    /**
     * Returns this in every case, so calls chain, as in
     * helper.setSwipeBackEnable(true).setIsWeChatStyle(false), even when no layout was built.
     */
    public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setSwipeBackEnable(enable);
        }
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyTrackingLeftEdge) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setIsOnlyTrackingLeftEdge(onlyTrackingLeftEdge);
        }
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setIsWeChatStyle(isWeChatStyle);
        }
        return this;
    }

    /**
     * Takes a drawable resource, not a threshold; setSwipeBackThreshold(float) sets that.
     */
    public BGASwipeBackHelper setShadowResId(@DrawableRes int shadowResId) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setShadowResId(shadowResId);
        }
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setIsNeedShowShadow(isNeedShowShadow);
        }
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setIsShadowAlphaGradient(isShadowAlphaGradient);
        }
        return this;
    }

    /**
     * The range annotation only guides lint and callers; nothing here clamps the value before the
     * layout receives it.
     */
    public BGASwipeBackHelper setSwipeBackThreshold(@FloatRange(from = 0.0d, to = 1.0d) float threshold) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setSwipeBackThreshold(threshold);
        }
        return this;
    }

    public boolean isSliding() {
        return mSwipeBackLayout != null ? mSwipeBackLayout.isSliding() : false;
    }

    /**
     * The instance forms pass the helper's own activity to the static forms below.
     */
    public void executeForwardAnim() {
        executeForwardAnim(mActivity);
    }

    public void executeBackwardAnim() {
        executeBackwardAnim(mActivity);
    }

    public void executeSwipeBackAnim() {
        executeSwipeBackAnim(mActivity);
    }

    /**
     * overridePendingTransition applies to the transition just begun by startActivity or finish,
     * so it is called right after one of those, as forward and backward do.
     */
    public static void executeForwardAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    public static void executeBackwardAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    public static void executeSwipeBackAnim(Activity activity) {
        activity.overridePendingTransition(R.anim.bga_sbl_activity_swipeback_enter, R.anim.bga_sbl_activity_swipeback_exit);
    }

    /**
     * Starts the target with the forward animation, then finishes this activity so it is not left
     * below the new one.
     */
    public void forwardAndFinish(Class<?> activityClass) {
        forward(activityClass);
        mActivity.finish();
    }

    public void forward(Class<?> activityClass) {
        KeyboardUtil.closeKeyboard(mActivity);
        mActivity.startActivity(new Intent(mActivity, activityClass));
        executeForwardAnim();
    }

    /**
     * Wraps the class in an explicit Intent and takes the result-returning path, so
     * onActivityResult later receives requestCode.
     */
    public void forward(Class<?> activityClass, int requestCode) {
        forward(new Intent(mActivity, activityClass), requestCode);
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        mActivity.finish();
    }

    /**
     * The order is keyboard, then start, then transition, so the animation call follows the start
     * it belongs to.
     */
    public void forward(Intent intent) {
        KeyboardUtil.closeKeyboard(mActivity);
        mActivity.startActivity(intent);
        executeForwardAnim();
    }

    public void forward(Intent intent, int requestCode) {
        KeyboardUtil.closeKeyboard(mActivity);
        mActivity.startActivityForResult(intent, requestCode);
        executeForwardAnim();
    }

    /**
     * Finishes with the backward animation; swipeBackward() does the same with the swipe-back
     * animation.
     */
    public void backward() {
        KeyboardUtil.closeKeyboard(mActivity);
        mActivity.finish();
        executeBackwardAnim();
    }

    /**
     * Same steps as backward(), but with the swipe-back transition pair.
     */
    public void swipeBackward() {
        KeyboardUtil.closeKeyboard(mActivity);
        mActivity.finish();
        executeSwipeBackAnim();
    }

    /**
     * Starts the target and finishes this one, using the backward animation for both.
     */
    public void backwardTo(Class<?> activityClass) {
        KeyboardUtil.closeKeyboard(mActivity);
        mActivity.startActivity(new Intent(mActivity, activityClass));
        mActivity.finish();
        executeBackwardAnim();
    }

    /**
     * isSupportSwipeBack() decides whether the swipe layout is built; onSwipeBackLayoutSlide(float)
     * gets each slide offset.
     */
    public interface Delegate {

        boolean isSupportSwipeBack();

        /**
         * Called when the panel closes; onSwipeBackLayoutExecuted below is called when it opens.
         */
        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutExecuted();
    }
}

// Stand-in for BGASwipeBackLayout (cn.bingoogolapple:bga-swipebacklayout is not served here): wraps an
// Activity's content so that dragging it to the right past the threshold slides it away, telling a
// PanelSlideListener the offset (0 at rest, 1 gone) and whether the swipe ended opened or closed.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BGASwipeBackLayout extends FrameLayout {
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelOpened(View panel);

        void onPanelClosed(View panel);
    }

    private final ViewDragHelper mDragHelper;
    private View mContentView;
    private PanelSlideListener mPanelSlideListener;
    private boolean mSwipeBackEnable = true;
    private boolean mIsOnlyTrackingLeftEdge = true;
    private boolean mIsWeChatStyle = true;
    private boolean mIsNeedShowShadow = true;
    private boolean mIsShadowAlphaGradient = true;
    private float mSwipeBackThreshold = 0.3f;
    private Drawable mShadow;
    private float mSlideOffset;

    public BGASwipeBackLayout(Activity activity) {
        super(activity);
        mDragHelper = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == mContentView && (!mIsOnlyTrackingLeftEdge || mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId));
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                mSlideOffset = getWidth() == 0 ? 0f : (float) left / getWidth();
                if (mIsWeChatStyle) BGASwipeBackManager.onPanelSlide(mSlideOffset);
                if (mPanelSlideListener != null) mPanelSlideListener.onPanelSlide(changedView, mSlideOffset);
                invalidate();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                int finalLeft = mSlideOffset > mSwipeBackThreshold || xvel > mDragHelper.getMinVelocity() * 4 ? getWidth() : 0;
                mDragHelper.settleCapturedViewAt(finalLeft, 0);
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state != ViewDragHelper.STATE_IDLE || mPanelSlideListener == null) return;
                if (mSlideOffset >= 1f) {
                    mPanelSlideListener.onPanelOpened(mContentView);
                } else {
                    if (mIsWeChatStyle) BGASwipeBackManager.onPanelClosed();
                    mPanelSlideListener.onPanelClosed(mContentView);
                }
            }
        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the Activity's content into this layout, unless the Activity is exempt
     * (ExemptActivities.classNames).
     */
    public void attachToActivity(Activity activity) {
        // Activities whose class name is in ExemptActivities.classNames keep their own content and
        // cannot be swiped back in this stub, unlike the library's layout, which has no such
        // exemption list.
        if (ExemptActivities.classNames.contains(activity.getClass().getName())) return;
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View content = decorView.getChildAt(0);
        decorView.removeView(content);
        addView(content);
        mContentView = content;
        decorView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListener = listener;
    }

    public void setSwipeBackEnable(boolean swipeBackEnable) {
        mSwipeBackEnable = swipeBackEnable;
    }

    public void setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        mIsOnlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
    }

    public void setIsWeChatStyle(boolean isWeChatStyle) {
        mIsWeChatStyle = isWeChatStyle;
    }

    public void setShadowResId(int shadowResId) {
        mShadow = ContextCompat.getDrawable(getContext(), shadowResId);
    }

    public void setIsNeedShowShadow(boolean isNeedShowShadow) {
        mIsNeedShowShadow = isNeedShowShadow;
    }

    public void setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        mIsShadowAlphaGradient = isShadowAlphaGradient;
    }

    public void setSwipeBackThreshold(float threshold) {
        if (threshold >= 0f && threshold <= 1f) mSwipeBackThreshold = threshold;
    }

    /** True while the content is away from its resting place. */
    public boolean isSliding() {
        return mSlideOffset > 0f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mSwipeBackEnable && mContentView != null && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeBackEnable || mContentView == null) return super.onTouchEvent(event);
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == mContentView && mIsNeedShowShadow && mShadow != null && mSlideOffset > 0f) {
            int left = child.getLeft();
            mShadow.setBounds(left - mShadow.getIntrinsicWidth(), child.getTop(), left, child.getBottom());
            mShadow.setAlpha(mIsShadowAlphaGradient ? (int) (255 * (1f - mSlideOffset)) : 255);
            mShadow.draw(canvas);
        }
        return result;
    }
}

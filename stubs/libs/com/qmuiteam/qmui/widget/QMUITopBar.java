// Stand-in for QMUI's QMUITopBar (only androidx builds of QMUI are served here): a title bar with a
// centred title or view and rows of image or text buttons at its left and right ends.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITopBar extends FrameLayout {
    private final List<View> mLeftViewList = new ArrayList<>();
    private final List<View> mRightViewList = new ArrayList<>();
    private View mCenterView;
    private TextView mTitleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set only reaches FrameLayout here, while QMUI's QMUITopBar reads its own
     * styled attributes from it, so bar settings written in XML have no effect in this stub.
     */
    public QMUITopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView setTitle(String title) {
        if (mTitleView == null) {
            mTitleView = new TextView(getContext());
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setSingleLine(true);
            // Title size and colour are fixed at 17sp and black in this stub, where QMUI takes
            // them from the bar's style attributes.
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setTextColor(Color.BLACK);
            addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    public void setCenterView(View view) {
        if (mCenterView == view) return;
        if (mCenterView != null) removeView(mCenterView);
        mCenterView = view;
        LayoutParams lp = view.getLayoutParams() instanceof LayoutParams ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
    }

    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = newImageButton(drawableResId, viewId);
        addLeftView(button);
        return button;
    }

    public ImageButton addRightImageButton(int drawableResId, int viewId) {
        ImageButton button = newImageButton(drawableResId, viewId);
        addRightView(button);
        return button;
    }

    public Button addLeftTextButton(String buttonText, int viewId) {
        Button button = newTextButton(buttonText, viewId);
        addLeftView(button);
        return button;
    }

    public Button addRightTextButton(String buttonText, int viewId) {
        Button button = newTextButton(buttonText, viewId);
        addRightView(button);
        return button;
    }

    private void addLeftView(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        mLeftViewList.add(view);
    }

    private void addRightView(View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        mRightViewList.add(view);
    }

    public void removeAllLeftViews() {
        for (View view : mLeftViewList) removeView(view);
        mLeftViewList.clear();
    }

    public void removeAllRightViews() {
        for (View view : mRightViewList) removeView(view);
        mRightViewList.clear();
    }

    private ImageButton newImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setImageResource(drawableResId);
        button.setId(viewId);
        // Buttons get a fixed 12dp side padding here, while QMUI sizes its top bar buttons from
        // the bar's style attributes.
        int pad = dp(12);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    private Button newTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setId(viewId);
        int pad = dp(12);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    /** Left views follow one another from the left end, right views from the right end. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = getPaddingLeft();
        for (View view : mLeftViewList) {
            if (view.getVisibility() == GONE) continue;
            view.offsetLeftAndRight(x - view.getLeft());
            x += view.getWidth();
        }
        x = right - left - getPaddingRight();
        for (View view : mRightViewList) {
            if (view.getVisibility() == GONE) continue;
            x -= view.getWidth();
            view.offsetLeftAndRight(x - view.getLeft());
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}

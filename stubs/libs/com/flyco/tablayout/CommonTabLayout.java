// Stand-in for FlycoTabLayout's CommonTabLayout (not served here): a row of tabs, each an icon over a
// title, that switches on tap, tells its OnTabSelectListener, and can show an unread badge on a tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Builds each tab as a cell of equal width holding an icon over a title, with a hidden badge on
 * top. The library reads its tl_ attributes from XML to style the tabs. This stub passes the
 * attributes only to FrameLayout and reads none of them, so the title colours, text sizes and
 * badge look are fixed.
 */
public class CommonTabLayout extends FrameLayout {
    private static final int TEXT_SELECT_COLOR = Color.parseColor("#333333");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#999999");

    private final LinearLayout mTabsContainer;
    private final ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private final ArrayList<ImageView> mIconViews = new ArrayList<>();
    private final ArrayList<TextView> mTitleViews = new ArrayList<>();
    private final ArrayList<TextView> mMsgViews = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        mIconViews.clear();
        mTitleViews.clear();
        mMsgViews.clear();
        Context context = getContext();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(context);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(context);
            title.setText(mTabEntitys.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

            TextView msg = new TextView(context);
            msg.setTextColor(Color.WHITE);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            msg.setGravity(Gravity.CENTER);
            msg.setMinWidth(dp(16));
            msg.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#FF2A2A"));
            badge.setCornerRadius(dp(8));
            msg.setBackground(badge);
            msg.setVisibility(View.GONE);
            tab.addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL));

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mIconViews.add(icon);
            mTitleViews.add(title);
            mMsgViews.add(msg);
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTitleViews.size(); i++) {
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntitys.get(i);
            mTitleViews.get(i).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            mIconViews.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
        }
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public ImageView getIconView(int tab) {
        return mIconViews.get(tab);
    }

    public TextView getTitleView(int tab) {
        return mTitleViews.get(tab);
    }

    /** Shows the unread count on a tab's badge; above 99 it reads "99+". */
    public void showMsg(int position, int num) {
        if (position >= mMsgViews.size()) position = mMsgViews.size() - 1;
        TextView msg = mMsgViews.get(position);
        msg.setText(num > 99 ? "99+" : String.valueOf(num));
        msg.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        if (position >= mMsgViews.size()) position = mMsgViews.size() - 1;
        mMsgViews.get(position).setVisibility(View.GONE);
    }

    /** Places a tab's badge at the icon's top right corner, moved by the given dp. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= mMsgViews.size()) position = mMsgViews.size() - 1;
        TextView msg = mMsgViews.get(position);
        msg.setTranslationX(dp(12 + leftPadding));
        msg.setTranslationY(dp(-bottomPadding));
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + (dp >= 0 ? 0.5f : -0.5f));
    }
}

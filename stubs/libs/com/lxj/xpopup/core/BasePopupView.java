// Stand-in for XPopup's BasePopupView (not served here): a popup whose content is the layout named by
// getImplLayoutId(), built on first show (then onCreate runs) and shown in a window that a tap outside
// closes.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private PopupWindow window;
    private View contentView;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public View getPopupContentView() {
        return contentView;
    }

    public BasePopupView show() {
        if (window == null) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            addView(contentView);
            onCreate();
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
        }
        if (window.isShowing()) return this;
        showWindow(window);
        return this;
    }

    /** Shows the window in the middle of the screen; attached popups place it beside their view. */
    protected void showWindow(PopupWindow window) {
        View anchor = popupInfo != null && popupInfo.atView != null ? popupInfo.atView : this;
        window.showAtLocation(anchor.getRootView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (window != null && window.isShowing()) window.dismiss();
    }
}

/*
 * Wraps a focusable PopupWindow around a view and closes it on a back press or on any touch inside
 * the view. The constructor builds the window and attaches both listeners. The show methods open
 * the window only when it is not already showing, so repeated calls don't reopen it.
 */
package app.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class DismissablePopup {
    private Context context;
    private PopupWindow popup;

    public DismissablePopup(Context context, View popupView) {
        // Sizes the window to its content.
        this(context, popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public DismissablePopup(Context context, View popupView, int width, int height) {
        this.setup(context, popupView, width, height);
    }

    private void setup(Context context, View popupView, int width, int height) {
        this.context = context;
        // The content view takes focus so its key listener receives back presses, and the
        // focusable window lets it get that focus.
        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);
        this.popup = new PopupWindow(popupView, width, height, true);
        this.popup.setFocusable(true);
        // 返回键关闭弹窗
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key code 4 is Android's back key. Every other key is left to the view.
                if (keyCode != 4) {
                    return false;
                }
                DismissablePopup.this.popup.dismiss();
                return true;
            }
        });
        // 点击弹窗内容时关闭弹窗
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch event on the content while the window is showing dismisses it
                // and is consumed.
                if (DismissablePopup.this.popup == null || !DismissablePopup.this.popup.isShowing()) {
                    return false;
                }
                DismissablePopup.this.popup.dismiss();
                return true;
            }
        });
    }

    public PopupWindow getPopupWindow() {
        return this.popup;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!this.popup.isShowing()) {
            this.popup.showAtLocation(parent, gravity, x, y);
        }
    }

    public void show(View parent) {
        // Drops down directly below the anchor, with no offset.
        showAsDropDown(parent, 0, 0);
    }

    public void showAsDropDown(View parent, int xoff, int yoff) {
        if (!this.popup.isShowing()) {
            this.popup.showAsDropDown(parent, xoff, yoff);
        }
    }

    public void dismiss() {
        // Dismisses only while showing, so a second call does nothing.
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }
}

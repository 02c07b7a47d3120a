/*
 * Wraps one PopupWindow that is configured from the builder's fields when it is constructed. The
 * builder only collects the view, the size and the dismiss listener, and create passes itself to
 * the private constructor. Showing and dismissing go straight to the wrapped window.
 */
package com.valnotix.pet.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain:
 * {@code new CustomPopWindow.PopupWindowBuilder(ctx).setView(v).size(w, h).create().showAsDropDown(anchor, x, y)}.
 * It takes focus and closes on back or a touch outside it.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // The last argument makes the window focusable, which lets back close it.
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, true);
        // A background is set so that outside touches and back reach the window's dismiss
        // handling; transparent leaves the content's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (builder.onDismissListener != null) {
            popupWindow.setOnDismissListener(builder.onDismissListener);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    /**
     * Does nothing when the window is not showing, so it may be called more than once.
     */
    public void dissmiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {

        private final Context context;
        private View contentView;
        /**
         * Both sizes default to wrap content when size is never called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Width and height in pixels, or the LayoutParams constants (-1 match, -2 wrap).
         */
        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // A null view is replaced with an empty View so the window always has content.
            if (contentView == null) {
                contentView = new View(context);
            }
            return new CustomPopWindow(this);
        }
    }
}

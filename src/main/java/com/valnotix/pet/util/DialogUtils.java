/*
 * Builds a dialog from a fixed style and layout and returns it unshown; the caller shows and
 * dismisses it.
 */
package com.valnotix.pet.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.valnotix.pet.R;

public class DialogUtils {

    /**
     * description ：加载对话框
     */
    public static Dialog createCenteredDialog(Context context) {

        Dialog mDialog = new Dialog(context, R.style.dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
        mDialog.setContentView(inflate);

        Window dialogWindow = mDialog.getWindow();
        // The window is centered, and a dim amount of 0.1 darkens the content behind it only
        // slightly.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setDimAmount(0.1f); //灰度深浅

        return mDialog;
    }
}

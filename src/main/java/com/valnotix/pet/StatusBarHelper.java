package com.valnotix.pet;

import android.app.Activity;

import com.valnotix.pet.widget.statusbar.StatusBarUtils;

/**
 * The status bar settings of one page, held by BaseActivity as statusBarHelper:
 * {@code statusBarHelper.statusBarDarkFont(false).fitsSystemWindows(true).init()}.
 */
public class StatusBarHelper extends StatusBarUtils {

    public StatusBarHelper(Activity activity) {
        super(activity);
    }
}

// Stand-in for Android-PickerView's PickerOptions (not served here): the settings the builders
// collect and the picker views apply.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;

    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int option1;
    public int option2;
    public String label1;
    public String label2;
    public String label3;
    public boolean isCenterLabel = true;
    public boolean isRestoreItem;
    public boolean isDialog;

    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int dividerColor = 0xFFd5d5d5;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    public int textColorCenter = 0xFF2a2a2a;
}

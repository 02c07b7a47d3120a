// Stand-in for Android-PickerView's OnOptionsSelectListener (not served here): told the chosen
// option indexes when the picker's confirm button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

// Stand-in for Android-PickerView's OnOptionsSelectChangeListener (not served here): told the
// option indexes each time a wheel of the options picker settles.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

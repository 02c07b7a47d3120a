// Sibling of the tree's own copy of BGASwipeBackLayout's helper (BGASwipeBackHelper,
// BGASwipeBackManager), whose library (cn.bingoogolapple:bga-swipebacklayout) is not served here:
// closes the soft keyboard of an Activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardUtil {
    private KeyboardUtil() {
    }

    static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

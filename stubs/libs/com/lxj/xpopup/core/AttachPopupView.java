// Stand-in for XPopup's AttachPopupView (not served here): a popup shown just below the view given to
// XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.PopupWindow;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void showWindow(PopupWindow window) {
        if (popupInfo == null || popupInfo.atView == null) throw new IllegalArgumentException("atView() must be called before show()!");
        window.showAsDropDown(popupInfo.atView);
    }
}

// Stand-in for XPopup's PopupInfo (not served here): the settings a Builder gives one popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
}

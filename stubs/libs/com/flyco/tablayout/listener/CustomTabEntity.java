// Stand-in for FlycoTabLayout's CustomTabEntity (not served here): title and icons of one CommonTabLayout tab.
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}

/*
 * Reads this device's ANDROID_ID and this app's version name and version code from the package
 * manager.
 */
package com.valnotix.pet.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * 设备和应用版本信息
 */
public class AppInfoUtils {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * @return {版本名, 版本号}
     */
    public static String[] getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new String[]{info.versionName, String.valueOf(info.versionCode)};
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup of the app's own package fails, the result is an empty name and the
            // code "0" rather than null, so callers can still read both entries.
            return new String[]{"", "0"};
        }
    }
}

package com.valnotix.pet.util;

import android.net.wifi.WifiInfo;

/**
 * Keeps the Wi-Fi the device was last seen connected to while a device is being set up.
 */
public class WifiUtil {

    private static WifiInfo wifiInfo;

    private WifiUtil() {
    }

    public static void setWifiInfo(WifiInfo info) {
        wifiInfo = info;
    }
}

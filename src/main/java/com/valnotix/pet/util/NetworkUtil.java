/*
 * Classifies the active connection from ConnectivityManager's type and, for mobile data, maps the
 * TelephonyManager subtype to a generation label. isWifiConnected relies on that label, while
 * getWifiName reads the SSID from WifiManager separately.
 */
package com.valnotix.pet.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Connection type and Wi-Fi queries.
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * "wifi", "2g", "3g", "4g" or "mobile" for the active connection; null with none.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network and a network that is not connected both return null, so callers have
        // to handle null.
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // GPRS, EDGE, CDMA, 1xRTT and iDEN count as 2g. The UMTS, EVDO, HSPA and eHRPD
            // subtypes count as 3g, and LTE counts as 4g. For example, NETWORK_TYPE_HSPAP gives
            // "3g", while any unlisted or unknown subtype gives "mobile".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                default:
                    return "mobile";
            }
        }
        // A connected network whose type is neither Wi-Fi nor mobile, such as Ethernet, is also
        // reported as "mobile".
        return "mobile";
    }

    public static boolean isWifiConnected(Context context) {
        // Calling equals on the constant means a null from getNetworkType gives false instead of
        // throwing.
        return "wifi".equals(getNetworkType(context));
    }

    /**
     * The SSID of the connected Wi-Fi without the quotes the platform adds; "" when unknown.
     */
    public static String getWifiName(Context context) {
        // The service is taken from the application context, since a WifiManager obtained from an
        // activity context can hold on to that activity on older Android versions.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return "";
        }
        WifiInfo info = wm.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        // For example, "\"HomeNet\"" becomes HomeNet. A value without surrounding quotes, such as
        // "<unknown ssid>", is returned unchanged.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}

// Stand-in for EspTouch's IEsptouchResult (not served here): a device that joined the Wi-Fi, or
// the outcome of a task that found none.
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {
    boolean isSuc();

    String getBssid();

    boolean isCancelled();

    InetAddress getInetAddress();
}

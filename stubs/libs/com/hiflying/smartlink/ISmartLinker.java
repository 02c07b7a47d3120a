// Stand-in for HiFlying SmartLink's ISmartLinker (not served here): sends the Wi-Fi name and
// password to modules waiting to be configured.
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {
    void setOnSmartLinkListener(OnSmartLinkListener listener);

    /** How long start() waits for a module, in milliseconds. */
    void setTimeoutPeriod(int timeoutPeriod);

    void start(Context context, String password, String... ssid) throws Exception;

    void stop();
}

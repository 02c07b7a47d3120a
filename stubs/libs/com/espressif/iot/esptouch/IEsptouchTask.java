// Stand-in for EspTouch's IEsptouchTask (not served here): sends the Wi-Fi name and password to
// devices waiting to be configured and collects the devices that answer.
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {
    void setEsptouchListener(IEsptouchListener listener);

    /** Blocks until expectTaskResultCount devices answered (-1 or 0: until the time is up) or interrupt(). */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);

    void interrupt();
}

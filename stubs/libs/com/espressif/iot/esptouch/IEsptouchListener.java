// Stand-in for EspTouch's IEsptouchListener (not served here): told of each device as it is found.
package com.espressif.iot.esptouch;

public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}

// Stand-in for HiFlying SmartLink's MulticastSmartLinker (not served here): no module radio is
// reachable from this build, so the linker stands for one module in range. A short while after
// start() it reports that module (a MAC made from the network's name, this host's loopback
// address) and then the end of the configuration, or onTimeOut if the timeout is shorter; stop()
// ends it without a report.
package com.hiflying.smartlink.v7;

import android.content.Context;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import java.net.InetAddress;
import java.util.Timer;
import java.util.TimerTask;

public class MulticastSmartLinker implements ISmartLinker {

    private static final long MODULE_ANSWER_MILLIS = 2000;
    private static MulticastSmartLinker instance;

    private OnSmartLinkListener listener;
    private int timeoutPeriod = 60 * 1000;
    private Timer timer;

    public static synchronized MulticastSmartLinker getInstance() {
        if (instance == null) {
            instance = new MulticastSmartLinker();
        }
        return instance;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTimeoutPeriod(int timeoutPeriod) {
        this.timeoutPeriod = timeoutPeriod;
    }

    @Override
    public synchronized void start(Context context, String password, String... ssid) {
        stop();
        String name = ssid.length > 0 ? ssid[0] : "";
        timer = new Timer("SmartLinker", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                OnSmartLinkListener current = listener;
                synchronized (MulticastSmartLinker.this) {
                    timer = null;
                }
                if (current == null) {
                    return;
                }
                if (timeoutPeriod < MODULE_ANSWER_MILLIS) {
                    current.onTimeOut();
                    return;
                }
                String mac = String.format("accf23%06x", name.hashCode() & 0xFFFFFF);
                current.onLinked(new SmartLinkedModule(mac, InetAddress.getLoopbackAddress().getHostAddress()));
                current.onCompleted();
            }
        }, Math.min(MODULE_ANSWER_MILLIS, timeoutPeriod));
    }

    @Override
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

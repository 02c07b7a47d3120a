// Stand-in for EspTouch's EsptouchTask (not served here): no device radio is reachable from this
// build, so the task stands for one device in range. After a short delay it reports that device,
// with a BSSID made from the network's name and BSSID and this host's loopback address, unless
// interrupt() came first; an interrupted task returns one cancelled, unsuccessful result.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {

    private static final long DEVICE_ANSWER_MILLIS = 2000;

    private final String deviceBssid;
    private IEsptouchListener listener;
    private volatile boolean cancelled;
    private final Object lock = new Object();

    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        this.deviceBssid = String.format("18fe34%06x", (apSsid + apBssid).hashCode() & 0xFFFFFF);
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        synchronized (lock) {
            if (!cancelled) {
                try {
                    lock.wait(DEVICE_ANSWER_MILLIS);
                } catch (InterruptedException e) {
                    cancelled = true;
                }
            }
        }
        List<IEsptouchResult> results = new ArrayList<>();
        if (cancelled) {
            results.add(new Result(false, null, null, true));
            return results;
        }
        Result device = new Result(true, deviceBssid, InetAddress.getLoopbackAddress(), false);
        results.add(device);
        if (listener != null) {
            listener.onEsptouchResultAdded(device);
        }
        return results;
    }

    @Override
    public void interrupt() {
        synchronized (lock) {
            cancelled = true;
            lock.notifyAll();
        }
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc;
        private final String bssid;
        private final InetAddress inetAddress;
        private final boolean cancelled;

        Result(boolean suc, String bssid, InetAddress inetAddress, boolean cancelled) {
            this.suc = suc;
            this.bssid = bssid;
            this.inetAddress = inetAddress;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return inetAddress;
        }
    }
}

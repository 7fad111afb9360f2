// Stand-in for the network tools Ping library (not served here): one real reachability ping per doPing.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;
import java.net.InetAddress;

public class Ping {

    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private final String address;
    private int timeOutMillis = 1000;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    /** Pings once and blocks until the answer or the time-out. */
    public PingResult doPing() {
        // On a name that cannot be resolved, this stub returns a PingResult with error set,
        // whereas the library's doPing() throws UnknownHostException.
        try {
            return ping(InetAddress.getByName(address));
        } catch (Exception e) {
            PingResult result = new PingResult(address);
            result.error = e.toString();
            return result;
        }
    }

    /** Pings once on its own thread and reports to the listener. */
    public void doPing(PingListener listener) {
        new Thread(() -> {
            PingResult result;
            try {
                result = ping(InetAddress.getByName(address));
            } catch (Exception e) {
                listener.onError(e);
                return;
            }
            listener.onResult(result);
            listener.onFinished(new PingStats(address, 1, result.error == null ? 0 : 1,
                    result.error == null ? result.timeTaken : 0f));
        }).start();
    }

    private PingResult ping(InetAddress inetAddress) throws java.io.IOException {
        PingResult result = new PingResult(address);
        long start = System.nanoTime();
        boolean reached = inetAddress.isReachable(timeOutMillis);
        result.timeTaken = (System.nanoTime() - start) / 1_000_000f;
        if (reached) {
            result.result = inetAddress.getHostAddress() + " answered";
        } else {
            result.error = "Timed out after " + timeOutMillis + " ms";
        }
        return result;
    }
}

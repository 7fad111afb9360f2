// Stand-in for the network tools Ping library's PingStats: the summary of a ping run.
package com.stealthcopter.networktools.ping;

public class PingStats {
    public final String address;
    public final long noPings;
    public final long packetsLost;
    /** Average round trip of the answered pings in milliseconds, 0 when none answered. */
    public final float averageTimeTaken;

    public PingStats(String address, long noPings, long packetsLost, float averageTimeTaken) {
        this.address = address;
        this.noPings = noPings;
        this.packetsLost = packetsLost;
        this.averageTimeTaken = averageTimeTaken;
    }

    @Override
    public String toString() {
        return "PingStats{address=" + address + ", noPings=" + noPings + ", packetsLost=" + packetsLost
                + ", averageTimeTaken=" + averageTimeTaken + "}";
    }
}

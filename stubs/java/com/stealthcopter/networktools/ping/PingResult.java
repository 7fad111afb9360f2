// Stand-in for the network tools Ping library's PingResult: the outcome of one ping.
package com.stealthcopter.networktools.ping;

public class PingResult {
    public final String address;
    /** Round trip in milliseconds. */
    public float timeTaken;
    /** Set when the address answered, null otherwise. */
    public String result;
    /** Set when the address did not answer or could not be resolved, null otherwise. */
    public String error;

    public PingResult(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return "PingResult{address=" + address + ", timeTaken=" + timeTaken + ", result=" + result
                + ", error=" + error + "}";
    }
}

// Stand-in for the tunnel library's GoBackend (native libwg-go and a TUN device): keeps one tunnel's state and config, no device.
package com.wireguard.android.backend;

import android.content.Context;
import com.wireguard.config.Config;

public final class GoBackend {

    private Tunnel currentTunnel;
    private Config currentConfig;

    /** The context is not needed without a device. */
    public GoBackend(Context context) {
    }

    /**
     * Takes the tunnel up with its config, or down; only one tunnel is up at a time.
     * Reports a change to the tunnel and returns the new state.
     */
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State originalState = tunnel == currentTunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
        if (state == Tunnel.State.TOGGLE) {
            state = originalState == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == originalState && (state == Tunnel.State.DOWN || config == currentConfig)) {
            return originalState;
        }
        if (state == Tunnel.State.UP) {
            // The library throws a BackendException for a missing config and another when
            // VpnService.prepare reports the VPN not yet allowed; this stub throws
            // NullPointerException instead and never checks the permission.
            if (config == null) {
                throw new NullPointerException("Trying to bring up a tunnel with no config");
            }
            if (currentTunnel != null && currentTunnel != tunnel) {
                Tunnel previous = currentTunnel;
                currentTunnel = null;
                currentConfig = null;
                previous.onStateChange(Tunnel.State.DOWN);
            }
            currentTunnel = tunnel;
            currentConfig = config;
        } else {
            currentTunnel = null;
            currentConfig = null;
        }
        if (state != originalState) {
            tunnel.onStateChange(state);
        }
        return state;
    }

    /** Answers as Android's VpnService.prepare does, through the inherited static method. */
    public static class VpnService extends android.net.VpnService {
    }
}

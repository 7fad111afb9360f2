/*
 * Turns the WireGuard backend's Tunnel state callbacks into the app's ServiceState values and
 * passes them to a single listener. Only the last listener set through onStateChangeListener is
 * kept, and any state change that arrives before a listener is set is dropped.
 */
package com.example.radarpro.services.wireguard

import com.example.radarpro.utils.ServiceState
import com.wireguard.android.backend.Tunnel

class WireGuardTunnel : Tunnel {
    private var onStateChange: ((ServiceState) -> Unit)? = null

    override fun getName() = "Radar Plus"

    fun onStateChangeListener(onChange:(ServiceState) -> Unit) {
        onStateChange = onChange
    }
    override fun onStateChange(state: Tunnel.State) {
        onStateChange?.invoke(getServiceState(state))
    }

    /**
     * UP maps to Connected and TOGGLE to Connecting. DOWN, or any other state, maps to Disconnect.
     */
    private fun getServiceState(state: Tunnel.State): ServiceState {
        return when (state) {
            Tunnel.State.UP -> {
                ServiceState.Connected
            }
            Tunnel.State.DOWN -> {
                ServiceState.Disconnect
            }
            Tunnel.State.TOGGLE ->{
                ServiceState.Connecting
            }
            else -> {
                ServiceState.Disconnect
            }
        }
    }


}

/*
 * Three singleton states; a when over this sealed class needs no else branch.
 */
package com.example.radarpro.services.wireguard

/**
 * What the server's kill switch asks of the tunnel.
 */
sealed class KillSwitchStatus {
    object KeepConnect : KillSwitchStatus()
    object AllDisconnect : KillSwitchStatus()
    object NotConnecting : KillSwitchStatus()
}

/*
 * Asks Android to rebind the DNS and WireGuard quick-settings tile services so each redraws from
 * the current service state.
 */
package com.example.radarpro.utils

import android.content.ComponentName
import android.content.Context
import android.service.quicksettings.TileService
import com.example.radarpro.services.dns.DnsTileService
import com.example.radarpro.services.wireguard.WireGuardTileService

/**
 * Asks the quick-settings tiles to refresh their state.
 */
object TileManager {

    fun update(context: Context) {
        updateDnsTile(context)
        updateWireGuardTile(context)
    }

    fun updateDnsTile(context: Context) {
        // requestListeningState makes the system call the tile's onStartListening, which is where
        // a tile reads its state.
        TileService.requestListeningState(context, ComponentName(context, DnsTileService::class.java))
    }

    fun updateWireGuardTile(context: Context) {
        TileService.requestListeningState(context, ComponentName(context, WireGuardTileService::class.java))
    }
}

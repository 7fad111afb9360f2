/*
 * A Quick Settings tile that toggles the DNS service. onStartListening sets the label and state
 * from DnsUtil.isActive. onClick first deactivates WireGuard when DNS is off and WireGuard is
 * active, then flips the DNS service. The isProcess flag drops further clicks for one second after
 * each handled click.
 */
package com.example.radarpro.services.dns

import android.content.Context
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import androidx.annotation.RequiresApi
import com.example.radarpro.R
import com.example.radarpro.services.wireguard.WireGuardUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
@RequiresApi(Build.VERSION_CODES.N)
class DnsTileService : Hilt_DnsTileService() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var dnsUtil: DnsUtil

    private var isProcess = false

    override fun onStartListening() {
        super.onStartListening()
        updateTileUI()
    }

    override fun onClick() {
        super.onClick()

        // Clicks that arrive while isProcess is true are dropped.
        if (isProcess) return

        isProcess = true

        // Only when DNS is off and about to be activated is a running WireGuard tunnel deactivated
        // first.
        if (!dnsUtil.isActive() && wireGuardUtil.isActive) {
            wireGuardUtil.deactivate()
        }

        dnsUtil.switchDnsService()

        // Each click creates a new main-thread scope, and after 1000 ms it clears isProcess so the
        // next click is handled.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            isProcess = false
        }
    }

    @Inject
    lateinit var wireGuardUtil: WireGuardUtil

    /**
     * qsTile is only valid while the tile is listening, which is why this is called from
     * onStartListening.
     */
    private fun updateTileUI() {
        qsTile.apply {
            val dnsActive = dnsUtil.isActive()
            // The tile shows what a tap would do: the activate label when DNS is off and the
            // deactivate label when it is on.
            if (!dnsActive) {
                label = getString(R.string.shortcut_active_dns)
                contentDescription = getString(R.string.shortcut_active_dns)
                state = Tile.STATE_INACTIVE
                updateTile()
            } else if (dnsActive) {
                label = getString(R.string.shortcut_deactivate_dns)
                contentDescription = getString(R.string.shortcut_deactivate_dns)
                state = Tile.STATE_ACTIVE
                updateTile()
            }
        }
    }
}

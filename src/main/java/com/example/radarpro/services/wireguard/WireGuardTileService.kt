/*
 * Runs a Quick Settings tile that toggles the WireGuard tunnel. Each time the tile starts
 * listening, its label and state are set from wireGuardUtil.isActive. A tap hands the toggle to
 * wireGuardUtil.switchService. When the tunnel is off, the tap first stops an active DNS service,
 * shows a connecting toast and opens the splash activity with the shade collapsed. Hilt fills the
 * injected fields before these callbacks use them.
 */
package com.example.radarpro.services.wireguard

import android.content.Intent
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import android.util.Log
import com.example.radarpro.R
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.ui.splash.SplashActivity
import com.example.radarpro.utils.ToastApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WireGuardTileService : Hilt_WireGuardTileService() {
    @Inject
    lateinit var wireGuardUtil: WireGuardUtil

    @Inject
    lateinit var dnsUtil: DnsUtil

    @Inject
    lateinit var toast: ToastApp

    override fun onStartListening() {
        super.onStartListening()
        updateTileUI()
    }

    override fun onStopListening() {
        super.onStopListening()
        Log.i("", "")
    }

    override fun onClick() {
        super.onClick()
        // The DNS service is turned off before the tunnel is started
        if (!wireGuardUtil.isActive && dnsUtil.isActive()) {
            dnsUtil.deactivate()
        }

        // Only on a start. FLAG_ACTIVITY_NEW_TASK is needed because the activity is launched from
        // a service context rather than an activity.
        if (!wireGuardUtil.isActive) {
            toast.show(R.string.wait_to_connecting)
            startActivityAndCollapse(
                Intent(
                    this,
                    SplashActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

        }
        // This runs on every tap and after the steps above, so those steps see the state as it was
        // before the switch.
        wireGuardUtil.switchService()
    }

    /**
     * qsTile is only usable while the tile is listening, which is why this is called from
     * onStartListening. A stopped tunnel shows the activate label with STATE_INACTIVE, and a
     * running one shows the deactivate label with STATE_ACTIVE. Nothing changes on screen until
     * updateTile is called.
     */
    private fun updateTileUI() {
        val tile = qsTile
        val isStart = wireGuardUtil.isActive
        if (!isStart) {

            with(tile) {
                label = getString(R.string.shortcut_active_wireguard)
                contentDescription = getString(R.string.shortcut_active_wireguard)
                state = Tile.STATE_INACTIVE
                updateTile()
            }
        } else if (isStart) {
            with(tile) {
                label = getString(R.string.shortcut_deactivate_wireguard)
                contentDescription = getString(R.string.shortcut_deactivate_wireguard)
                state = Tile.STATE_ACTIVE
                updateTile()
            }
        }
    }


}

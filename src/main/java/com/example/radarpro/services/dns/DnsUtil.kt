/*
 * Wraps starting, stopping and querying DnsService behind the injected context, and mirrors the
 * service's state into a StateFlow for observers. Construction registers this instance as
 * DnsService's only listener, so the most recently built DnsUtil is the one whose flow updates.
 * activate and deactivate send action intents and then refresh the DNS tile.
 */
package com.example.radarpro.services.dns

import android.content.Context
import android.content.Intent
import android.os.Build
import com.example.radarpro.utils.ServiceState
import com.example.radarpro.utils.ShortcutManager
import com.example.radarpro.utils.TileManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class DnsUtil @Inject constructor(
    private val context: Context
) {

    /**
     * Starts at Disconnect and changes only when DnsService calls setState, so it does not pick up
     * the service's state at construction.
     */
    private val _state = MutableStateFlow<ServiceState>(ServiceState.Disconnect)
    val state = _state.asStateFlow()

    init {
        DnsService.onStateChangeListener {
            setState(it)
        }
    }

    /**
     * Reads DnsService's shared companion state directly rather than the flow.
     */
    fun isActive() = DnsService.isActivated()

    private fun getIntent() = Intent(context, DnsService::class.java)

    fun activate() {
        // API level O and above use startForegroundService. DnsService calls startForeground
        // when it activates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(getIntent().setAction(DnsService.ACTION_ACTIVATE_DNS))
        } else {
            context.startService(getIntent().setAction(DnsService.ACTION_ACTIVATE_DNS))
        }
        updateTile()
    }

    fun deactivate() {
        // The deactivate intent makes the service run stopThread. stopService then ends the
        // service, whose onDestroy calls stopThread again.
        context.startService(getIntent().setAction(DnsService.ACTION_DEACTIVATE_DNS))
        context.stopService(getIntent())
        updateTile()
    }

    fun switchDnsService() {
        // The choice follows the companion state, which turns Connected as soon as the worker
        // thread starts.
        if (isActive()) deactivate() else activate()
    }


    private fun updateTile() {
        TileManager.updateDnsTile(context)
    }

    /**
     * DnsService calls this after each start and stop of its thread.
     */
    fun updateShortcut() {
        ShortcutManager.update(context)
    }

    private fun setState(newState: ServiceState) {
        _state.value = newState
    }

}

/*
 * Runs the VPN as a foreground VpnService driven by ACTION_ACTIVATE and ACTION_DEACTIVATE intents.
 * Activation shows the notification and starts a worker thread that sleeps in one-second steps
 * while running is true. It also starts status reporting and the kill switch. Deactivation,
 * revocation, destruction and the worker's own exit all go through stopThread(). The connection
 * state lives in the companion object, and every change is pushed to a single registered listener.
 */
package com.example.radarpro.services.wireguard

import android.content.Intent
import android.net.VpnService
import com.example.radarpro.R
import com.example.radarpro.utils.Logger
import com.example.radarpro.utils.NotificationUtil
import com.example.radarpro.utils.ServiceState
import com.example.radarpro.utils.SharedPreference
import com.example.radarpro.utils.UserManagerApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WireGuardService : Hilt_WireGuardService(), Runnable {
    @Inject
    lateinit var sharedPref: SharedPreference
    @Inject
    lateinit var sendStatusServer: SendStatusServer
    @Inject
    lateinit var killSwitchServer: KillSwitchServer
    @Inject
    lateinit var notification: NotificationUtil
    @Inject
    lateinit var wireGuardUtil: WireGuardUtil
    @Inject
    lateinit var userManager: UserManagerApp
    private var mThread: Thread? = null
    /**
     * Written by stopThread() on the calling thread and read by the worker loop in run(), so the
     * flag is volatile.
     */
    @Volatile
    private var running: Boolean = false
    companion object {
        const val ACTION_ACTIVATE = "ACTION_ACTIVATE"
        const val ACTION_DEACTIVATE = "ACTION_DEACTIVATE"
        /**
         * Only one listener is kept; registering again replaces the earlier one.
         */
        private var onStateChange: ((ServiceState) -> Unit)? = null
        /**
         * Held in the companion, so the state can be read through isActivated without a service
         * instance.
         */
        var state: ServiceState = ServiceState.Disconnect
        val isActivated get() = state == ServiceState.Connected
        fun onStateChangeListener(onChange: (ServiceState) -> Unit) {
            onStateChange = onChange
        }
    }
    override fun onCreate() {
        super.onCreate()
        listenerKillSwitch()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_ACTIVATE -> {
                // The service is put in the foreground before the thread and the status jobs
                // start.
                startForeground(notification.id, notification.buildVpn(getString(R.string.notice_activated), userManager.loadVpnName()))
                startThread()
                return super.onStartCommand(intent, flags, startId)
            }
            // Deactivation falls through to the START_NOT_STICKY return below.
            ACTION_DEACTIVATE -> stopThread()
            else -> return START_NOT_STICKY
        }
        return START_NOT_STICKY
    }
    private fun startThread() {
        // While a thread exists, repeated ACTIVATE intents change nothing.
        if (mThread == null) {
            setState(ServiceState.Connected)
            mThread = Thread(this, "RadarPlus")
            running = true
            mThread?.start()
            wireGuardUtil.updateShortcut()
            sendStatusServer.start()
            killSwitchServer.start()
        }
    }
    private fun stopThread() {
        killSwitchServer.stop()
        // The guard sends the disconnect status once, even though stopThread() runs several times.
        // For example, DEACTIVATE sets the state to Disconnect, and the later call from run()'s
        // finally then skips this branch.
        if (state == ServiceState.Connected) {
            sendStatusServer.stop()
        }
        setState(ServiceState.Disconnect)
        try {
            if (mThread != null) {
                // Clearing running ends the loop in run() within about a second. Nulling mThread
                // lets a later ACTIVATE start a new thread.
                running = false
                mThread = null
            }
            notification.cancel()
            wireGuardUtil.updateShortcut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onRevoke() {
        stopThread()
    }
    override fun onDestroy() {
        stopThread()
    }
    override fun run() {
        try {
            // The loop only keeps the thread alive. The finally block means any exit, including an
            // interrupt, ends in the Disconnect state.
            while (running) {
                Thread.sleep(1000L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            stopThread()
        }
    }
    private fun listenerKillSwitch() {
        killSwitchServer.setStatusListener {
            when (it) {
                is KillSwitchStatus.KeepConnect ->{
                    Logger.i("KillSwitchServer","ok-shod >>>>>>>>>>>>>>>>>>>>>>>>>>>>>KeepConnect")
                }
                is KillSwitchStatus.AllDisconnect -> {
                    // When the kill switch reports AllDisconnect, deactivation is handed to
                    // WireGuardUtil.
                    wireGuardUtil.deactivate()
                    Logger.i("KillSwitchServer","ok-shod >>>>>>>>>>>>>>>>>>>>>>>>>>>>>AllDisconnect")
                }
                is KillSwitchStatus.NotConnecting ->{
                    Logger.i("KillSwitchServer","ok-shod >>>>>>>>>>>>>>>>>>>>>>>>>>>>>NotConnecting")
                }
            }
        }
    }
    private fun setState(state: ServiceState) {
        // The shared state is written before the listener is notified, so a listener that reads
        // isActivated sees the new value.
        WireGuardService.state = state
        onStateChange?.invoke(state)
    }
}

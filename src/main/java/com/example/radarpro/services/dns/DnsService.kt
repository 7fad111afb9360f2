/*
 * Runs a VpnService that only sets DNS servers. ACTION_ACTIVATE_DNS puts the service in the
 * foreground with a notification and starts a worker thread, whose run() builds the interface with
 * the stored DNS addresses, establishes it and sleeps in a loop to hold it open.
 * ACTION_DEACTIVATE_DNS, onDestroy and every exit from run() go through stopThread, which closes
 * the descriptor, clears running and cancels the notification. The state and the single listener
 * live in the companion, so they are shared by all instances, and setState updates both.
 */
package com.example.radarpro.services.dns

import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import com.example.radarpro.R
import com.example.radarpro.utils.NotificationUtil
import com.example.radarpro.utils.ServiceState
import com.example.radarpro.utils.SharedPreference
import com.example.radarpro.utils.ToastApp
import com.example.radarpro.utils.UserManagerApp
import dagger.hilt.android.AndroidEntryPoint
import java.net.InetAddress
import javax.inject.Inject

@AndroidEntryPoint
class DnsService : Hilt_DnsService(), Runnable {
    companion object {
        const val ACTION_ACTIVATE_DNS = "ACTION_ACTIVATE_DNS"
        const val ACTION_DEACTIVATE_DNS = "ACTION_DEACTIVATE_DNS"

        /**
         * Only one listener is kept, so a later onStateChangeListener call replaces the earlier
         * one.
         */
        private var onStateChange: ((ServiceState) -> Unit)? = null

        /**
         * Set to Connected when the thread is started, before establish has returned a descriptor.
         */
        var state: ServiceState = ServiceState.Disconnect

        fun isActivated(): Boolean {
            return state == ServiceState.Connected
        }

        fun onStateChangeListener(onChange: (ServiceState) -> Unit) {
            onStateChange = onChange
        }
    }

    /**
     * Holds the established VPN interface, and closing it tears the tunnel down.
     */
    private var descriptor: ParcelFileDescriptor? = null

    @Inject
    lateinit var sharedPref: SharedPreference

    @Inject
    lateinit var userManager: UserManagerApp

    @Inject
    lateinit var toast: ToastApp

    @Inject
    lateinit var notification: NotificationUtil

    @Inject
    lateinit var dnsUtil: DnsUtil

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_ACTIVATE_DNS -> {
                // Runs on every activate intent, even when the thread already exists, in which
                // case startThread does nothing.
                startForeground(
                    notification.id, notification.buildDns(
                        resources.getString(R.string.notice_activated),
                        userManager.loadDnsName()
                    )
                )
                startThread()
                return super.onStartCommand(intent, flags, startId)
            }

            ACTION_DEACTIVATE_DNS -> {
                stopThread()
                // After a deactivate the service asks not to be restarted, and unknown or null
                // actions return the same.
                return START_NOT_STICKY
            }
        }
        return START_NOT_STICKY
    }

    private var mThread: Thread? = null

    @Volatile
    private var running = false

    private fun startThread() {
        // A repeat activate while a thread exists is ignored, so only one tunnel thread runs at a
        // time.
        if (mThread == null) {
            setState(ServiceState.Connected)
            mThread = Thread(this, "RadarPlusDNS")
            running = true
            mThread!!.start()
            dnsUtil.updateShortcut()
        }
    }

    private fun stopThread() {
        setState(ServiceState.Disconnect)
        try {
            descriptor?.close()
            descriptor = null
            // The thread is not interrupted; it sees the null descriptor or the cleared flag at
            // its next wake-up and exits.
            mThread?.let {
                running = false
                mThread = null
            }
            notification.cancel()
            dnsUtil.updateShortcut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        stopThread()
    }

    override fun run() {
        try {
            val builder = Builder()
                .setSession("RadarPlusDNS")
            val vpnPools = arrayOf("10.0.0", "192.0.2", "198.51.100", "203.0.113", "192.168.50")
            for (vpnPool in vpnPools) {
                try {
                    builder.addAddress("$vpnPool.1", 24)
                    break
                } catch (e: IllegalArgumentException) {
                    // address not usable, try the next pool
                }
            }
            // With no primary DNS, nothing is established, and the second server is only added
            // when the first is set.
            if (userManager.loadDns1().length > 0) {
                // getByName throws if the string cannot be resolved, and that exception reaches
                // the outer catch, which stops the service.
                builder.addDnsServer(InetAddress.getByName(userManager.loadDns1()))
                if (userManager.loadDns2().length > 0) {
                    builder.addDnsServer(InetAddress.getByName(userManager.loadDns2()))
                }
                descriptor = builder.establish()
                // Keeps the thread alive while the descriptor holds the VPN open; stopThread
                // clears running. Without VPN consent establish gives no descriptor, so the thread
                // ends at once.
                while (running && descriptor != null) {
                    Thread.sleep(1000)
                }
            } else {
                toast.show(R.string.dns_make_msg)
                stopThread()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stopThread()
        } finally {
            // finally runs on every path, so the state is always Disconnect once run returns.
            stopThread()
        }
    }

    /**
     * The companion state is written first, so isActivated already reports the new value when the
     * listener runs.
     */
    private fun setState(state: ServiceState) {
        Companion.state = state
        onStateChange?.invoke(state)
    }
}

/*
 * Routes clicks on status bar notification buttons to the matching action. A VPN or DNS deactivate
 * click stops that service through its injected helper. The settings click opens MainActivity in a
 * new task and then tries to collapse the notification panel by reflection.
 */
package com.example.radarpro.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.services.wireguard.WireGuardUtil
import com.example.radarpro.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class StatusBarBroadcastReceiver : Hilt_StatusBarBroadcastReceiver() {
    @Inject
    lateinit var wireGuardUtil: WireGuardUtil

    @Inject
    lateinit var dnsUtil: DnsUtil

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive must run first, because the Hilt base class injects wireGuardUtil and
        // dnsUtil there, and reading either lateinit field before that would throw.
        super.onReceive(context, intent)
        // A null action or any action not listed below matches no branch and does nothing.
        when (intent.action) {
            VPN_DEACTIVATE_CLICK_ACTION -> wireGuardUtil.deactivate()
            DNS_DEACTIVATE_CLICK_ACTION -> dnsUtil.deactivate()
            STATUS_BAR_BTN_SETTINGS_CLICK_ACTION -> {
                val mainIntent = Intent(context, MainActivity::class.java)
                // A receiver's context is not an Activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK or the call throws.
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(mainIntent)

                try {
                    // If the service is missing, the !! throws, and the catch below swallows that
                    // like any other reflection failure.
                    val statusBar: Any = context.getSystemService("statusbar")!!
                    val collapse = statusBar.javaClass.getMethod("collapsePanels")
                    collapse.invoke(statusBar)
                } catch (e: Exception) {
                    // collapsePanels is a hidden API; ignore when it is unavailable
                }
            }
        }
    }

    companion object {
        /**
         * Senders must put exactly these strings in the intent action, since onReceive compares
         * them by equality.
         */
        var VPN_DEACTIVATE_CLICK_ACTION =
            "com.example.radarpro.services.StatusBarBroadcastReceiver.VPN_DEACTIVATE_CLICK_ACTION"
        var DNS_DEACTIVATE_CLICK_ACTION =
            "com.example.radarpro.services.StatusBarBroadcastReceiver.DNS_DEACTIVATE_CLICK_ACTION"

        var STATUS_BAR_BTN_SETTINGS_CLICK_ACTION =
            "com.example.radarpro.services.StatusBarBroadcastReceiver.STATUS_BAR_BTN_SETTINGS_CLICK_ACTION"
    }
}

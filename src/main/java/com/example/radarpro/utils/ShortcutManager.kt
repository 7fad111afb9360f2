/*
 * Builds two launcher shortcuts, one for the WireGuard tunnel and one for DNS, by reading each
 * service's activation state and picking the opposite action and label. Each shortcut's intent
 * opens MainActivity carrying that action string. The shortcuts are a snapshot taken at call time,
 * so update has to run again after every state change to keep the offered actions right.
 */
package com.example.radarpro.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.example.radarpro.R
import com.example.radarpro.services.dns.DnsService
import com.example.radarpro.services.wireguard.WireGuardService
import com.example.radarpro.ui.main.MainActivity

/**
 * Keeps the launcher's dynamic shortcuts in step with the VPN and DNS: each offers the opposite
 * of the current state and opens MainActivity with that action.
 */
object ShortcutManager {

    fun update(context: Context) {
        val vpn = if (WireGuardService.isActivated)
            shortcut(context, WireGuardService.ACTION_DEACTIVATE, R.string.shortcut_deactivate_wireguard)
        else
            shortcut(context, WireGuardService.ACTION_ACTIVATE, R.string.shortcut_active_wireguard)
        val dns = if (DnsService.isActivated())
            shortcut(context, DnsService.ACTION_DEACTIVATE_DNS, R.string.shortcut_deactivate_dns)
        else
            shortcut(context, DnsService.ACTION_ACTIVATE_DNS, R.string.shortcut_active_dns)
        // Assigning dynamicShortcuts replaces the whole published set with exactly these two; if
        // the system service is unavailable the assignment is skipped.
        context.getSystemService(android.content.pm.ShortcutManager::class.java)?.dynamicShortcuts = listOf(vpn, dns)
    }

    /**
     * The id is "dns" when the action string ends in "DNS" and "vpn" otherwise, so each service
     * keeps one fixed id whichever of its two actions it currently offers.
     */
    private fun shortcut(context: Context, action: String, label: Int): ShortcutInfo =
        ShortcutInfo.Builder(context, if (action.endsWith("DNS")) "dns" else "vpn")
            .setShortLabel(context.getString(label))
            .setIcon(Icon.createWithResource(context, R.drawable.logo_final))
            .setIntent(Intent(context, MainActivity::class.java).setAction(action))
            .build()
}

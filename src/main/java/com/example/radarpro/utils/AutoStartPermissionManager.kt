/*
 * Finds the first of four maker settings screens the device can open. It goes straight to onDone
 * when there is none or the asked flag is set. Otherwise it stores the flag, shows a two-button
 * dialog and opens the screen only on accept. Every path ends in one call to onDone.
 */
package com.example.radarpro.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.example.radarpro.R
import javax.inject.Inject

/**
 * Some device makers stop apps from starting in the background unless the user allows it in
 * their own settings screen. Before the VPN toggles, this asks once (through DialogApp) to open
 * that screen where the device has one, remembers that it asked, and always ends in the callback.
 */
class AutoStartPermissionManager @Inject constructor(
    private val context: Context,
    private val dialog: DialogApp,
    private val sharedPreference: SharedPreference,
    private val logger: Logger
) {
    /**
     * The flag is written before the dialog shows, so whatever the answer, later requests skip the
     * prompt.
     */
    private val askedKey = "autoStartAsked"

    private val settingsScreens = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")
    )

    fun request(activity: Activity, onDone: () -> Unit) {
        // Tried in list order; where a device resolves more than one, only the earliest entry is
        // used.
        val intent = settingsScreens.map { Intent().setComponent(it) }
            .firstOrNull { context.packageManager.resolveActivity(it, 0) != null }
        if (intent == null || sharedPreference.getString(askedKey).isNotEmpty()) {
            logger.add("autoStart -> no request")
            onDone()
            return
        }
        sharedPreference.setString(askedKey, "true")
        logger.add("autoStart -> request ${intent.component?.packageName}")
        dialog.show(
            activity,
            activity.getString(R.string.auto_start_title),
            activity.getString(R.string.auto_start_message),
            activity.getString(R.string.accept),
            activity.getString(R.string.cancel1)
        ) { accepted ->
            if (accepted) activity.startActivity(intent)
            // Runs for either answer, after the screen opens on accept, so the caller goes on
            // either way.
            onDone()
        }
    }
}

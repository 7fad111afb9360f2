/*
 * Helpers that check whether an app with a given package name is installed and try to launch it,
 * reporting launch failures as text instead of throwing.
 */
package com.example.radarpro.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object PackageManagers {

    /**
     * Relies on getPackageInfo throwing NameNotFoundException for a missing package. The returned
     * info is discarded, so the metadata flag has no effect on the result.
     */
    fun isPackageExisted(context: Context, targetPackage: String): Boolean {
        val pm: PackageManager = context.packageManager
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    /**
     * Returns an empty string on success, otherwise the exception's message, which becomes the
     * text "null" when the exception has none.
     */
    fun launchPackage(context: Context, targetPackage: String): String {
        return try {
            val intent: Intent? = context.packageManager.getLaunchIntentForPackage(targetPackage)
            context.startActivity(intent)
            return ""
        } catch (e: Exception) {
            return e.message.toString()
        }
    }
}

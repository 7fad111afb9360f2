/*
 * Builds the app's ongoing status notifications on a single channel. A notification is either
 * plain or carries a stop button that broadcasts the VPN or DNS deactivate action to the status
 * bar receiver. Every public builder goes through builder, which registers the channel on Android
 * O and later before returning a NotificationCompat builder, so the channel exists whenever a
 * notification is made. Notifications are only built here, and cancel removes whatever is posted
 * under the fixed id.
 */
package com.example.radarpro.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.radarpro.R
import com.example.radarpro.services.StatusBarBroadcastReceiver
import com.example.radarpro.ui.main.MainActivity
import javax.inject.Inject

class NotificationUtil @Inject constructor(private val context: Context) {

    private val channelId = "radar_channel"
    private val channelName = "Radar Plus"
    /**
     * A single id is shared by all kinds, so a VPN, DNS or plain notification posted under it
     * replaces the previous one, and cancel clears whichever is shown.
     */
    val id = 6


    fun buildVpn(
        title: String,
        message: String,
    ): Notification {
        // The stop action sends the VPN deactivate action to the receiver as a broadcast.
        return builder(title, message)
            .addAction(
                android.R.drawable.ic_media_pause,
                context.getString(R.string.stop),
                getAction(StatusBarBroadcastReceiver.VPN_DEACTIVATE_CLICK_ACTION)
            )
            .build()
    }

   fun buildDns(
        title: String,
        message: String,
    ): Notification {
       return builder(title, message)
            .addAction(
                android.R.drawable.ic_media_pause,
                context.getString(R.string.stop),
                getAction(StatusBarBroadcastReceiver.DNS_DEACTIVATE_CLICK_ACTION)
            )
            .build()
    }


    fun build(
        title: String,
        message: String,
        pendingIntent: PendingIntent? = null
    ): Notification {
        return builder(title, message, pendingIntent)
            .build()
    }

    /**
     * Cancels only the notification with this id; any others the app has posted stay.
     */
    fun cancel() {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(id)
    }

    private fun builder(
        title: String,
        message: String,
        pendingIntent: PendingIntent? = null
    ): NotificationCompat.Builder {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Creating a channel whose id already exists adds no duplicate, so this runs on every
            // build without effect after the first time. Before Android O, NotificationCompat
            // ignores the channel id.
            mNotificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    importance
                )
            )
        }
        return NotificationCompat.Builder(context, channelId).apply {
            // setOngoing(true) with auto-cancel off means the user cannot swipe the notification
            // away or clear it by tapping; it stays until cancel runs.
            setWhen(0)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setSmallIcon(R.drawable.logo_final)
                .setColor(ContextCompat.getColor(context, R.color.RadarPrimary))
                .setAutoCancel(false)
                .setOngoing(true)
                .setTicker(context.getString(R.string.notice_activated))
                .setContentIntent(getPendingIntent(pendingIntent))
        }
    }

    /**
     * When the caller gives no intent, this falls back to opening MainActivity. FLAG_IMMUTABLE is
     * required for PendingIntents on Android 12 and later.
     */
    private fun getPendingIntent(pendingIntent: PendingIntent?): PendingIntent {
        return pendingIntent ?: PendingIntent.getActivity(
            context,
            0, Intent(context, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Both stop actions share request code 5 but differ in intent action, so the system keeps them
     * as separate PendingIntents.
     */
    private fun getAction(action: String): PendingIntent = PendingIntent.getBroadcast(
        context,
        5,
        Intent(
            context,
            StatusBarBroadcastReceiver::class.java
        ).setAction(action),
        PendingIntent.FLAG_IMMUTABLE
    )
}

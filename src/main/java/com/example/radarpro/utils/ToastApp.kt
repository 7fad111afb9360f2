/*
 * Shows toasts from any thread by posting to the main looper; resource ids and exceptions are
 * turned into text first.
 */
package com.example.radarpro.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import javax.inject.Inject

/**
 * Shows toasts from any thread; a null text or exception shows nothing.
 */
class ToastApp @Inject constructor(private val context: Context) {

    fun show(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (text == null) return
        // A toast needs a thread with a Looper, so every caller goes through a post, and even a
        // main-thread call shows the toast only on a later loop turn.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, duration).show() }
    }

    fun show(resId: Int, duration: Int = Toast.LENGTH_SHORT) = show(context.getString(resId), duration)

    fun show(exception: Exception?) = show(exception?.message)
}

/*
 * Wraps one private preferences file named "radarpro" as plain string reads and writes, the store
 * every other helper here builds on.
 */
package com.example.radarpro.utils

import android.content.Context
import javax.inject.Inject

/**
 * String values in the app's preferences; an absent key reads as "".
 */
class SharedPreference @Inject constructor(context: Context) {

    private val preferences = context.getSharedPreferences("radarpro", Context.MODE_PRIVATE)

    fun getString(key: String): String = preferences.getString(key, null) ?: ""

    fun setString(key: String, value: String) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after already sees the new value.
        preferences.edit().putString(key, value).apply()
    }
}

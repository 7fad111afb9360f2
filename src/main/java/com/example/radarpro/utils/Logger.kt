/*
 * Keeps a running text log in shared preferences as one string of entries, each stored as
 * "#HH:mm:ss -> message". Entries are appended by add and read back newest first by getList.
 */
package com.example.radarpro.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class Logger @Inject constructor(private val sharedPref: SharedPreference) {
    companion object {
        fun i(tag: String, msg: String) {
        }

        fun e(tag: String, msg: String) {
        }
    }

    private val loggerSharedPreference = "LoggerSharedPreference"
    fun add(message: String) {
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        val log = sharedPref.getString(loggerSharedPreference)
        // A message that contains '#' will later be split into separate entries by getList.
        val updated = log + "#" + time + " -> " + message
        sharedPref.setString(loggerSharedPreference, updated)
    }

    fun getList(): List<String> {
        // The stored text starts with '#', so the first split piece is empty and the filter drops
        // it. For example, "#10:00:01 -> a#10:00:02 -> b" gives ["10:00:02 -> b", "10:00:01 ->
        // a"].
        val list = sharedPref.getString(loggerSharedPreference).split("#")
        // Above 5000 entries the stored log is wiped, but this call still returns all of them.
        return list.filter { it.isNotEmpty() }.also { if (it.size > 5000) clear() }.reversed()
    }

    fun clear() {
        sharedPref.setString(loggerSharedPreference, "")
    }

    private fun fixCount(data: List<String>) {
        if (data.size > 5000) {
            var list = ""
            data.subList(0, 5000).forEach {
                if (it.isNotEmpty()) {
                    list = "$it#$list"
                }
            }
        }
    }
}
